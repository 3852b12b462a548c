/*
 * Data holder for a provider that adds to POIModelAbstract label and value strings for service,
 * phone, mobile, schedule, email and director, plus an address and a numeric id. Phone, mobile and
 * email also carry an image string and an action string each, while service, schedule and director
 * have only a label and a value. Every field is reached through a plain getter and setter with no
 * checks, so fields left unset read as null, or 0 for id.
 */
package com.brasavik.android.dordeza.model;

import com.brasavik.android.dordeza.model.base.POIModelAbstract;

public class Provider extends POIModelAbstract{
	
	/**
	 * Each contact entry is split into a label and a value, stored as separate strings so the two
	 * are set and read independently.
	 */
	private String serviceLabel;

	private String serviceValue;

	private String phoneLabel;

	private String phoneValue;

	/**
	 * Phone image and action sit next to the phone label and value; mobile and email repeat this
	 * four-field pattern.
	 */
	private String phoneImage;

	private String phoneAction;

	private String mobileLabel;

	private String mobileValue;

	private String mobileImage;

	private String mobileAction;

	private String scheduleLabel;

	private String scheduleValue;

	private String emailLabel;

	private String emailValue;

	private String emailImage;

	/**
	 * The getter and setter keep this spelling, emaielAction, so any code reading the email action
	 * must use that name.
	 */
	private String emaielAction;
	
	private String directorLabel;

	private String directorValue;
	
	private String address;
	
	/**
	 * Kept as a primitive long, so a provider whose id was never set reports an id of 0 rather
	 * than null.
	 */
	private long id;
	   
	/**
	 * The accessors below come in getter and setter pairs with no validation.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getServiceValue() {
		return serviceValue;
	}

	public void setServiceValue(String serviceValue) {
		this.serviceValue = serviceValue;
	}

	public String getServiceLabel() {
		return serviceLabel;
	}

	public void setServiceLabel(String serviceLabel) {
		this.serviceLabel = serviceLabel;
	}

	public String getPhoneValue() {
		return phoneValue;
	}

	public void setPhoneValue(String phoneValue) {
		this.phoneValue = phoneValue;
	}

	public String getPhoneAction() {
		return phoneAction;
	}

	public void setPhoneAction(String phoneAction) {
		this.phoneAction = phoneAction;
	}

	public String getPhoneImage() {
		return phoneImage;
	}

	public void setPhoneImage(String phoneImage) {
		this.phoneImage = phoneImage;
	}

	public String getPhoneLabel() {
		return phoneLabel;
	}

	public void setPhoneLabel(String phoneLabel) {
		this.phoneLabel = phoneLabel;
	}

	public String getMobileValue() {
		return mobileValue;
	}

	public void setMobileValue(String mobileValue) {
		this.mobileValue = mobileValue;
	}

	public String getMobileAction() {
		return mobileAction;
	}

	public void setMobileAction(String mobileAction) {
		this.mobileAction = mobileAction;
	}

	public String getMobileImage() {
		return mobileImage;
	}

	public void setMobileImage(String mobileImage) {
		this.mobileImage = mobileImage;
	}

	public String getMobileLabel() {
		return mobileLabel;
	}

	public void setMobileLabel(String mobileLabel) {
		this.mobileLabel = mobileLabel;
	}

	public String getScheduleValue() {
		return scheduleValue;
	}

	public void setScheduleValue(String scheduleValue) {
		this.scheduleValue = scheduleValue;
	}

	public String getScheduleLabel() {
		return scheduleLabel;
	}

	public void setScheduleLabel(String scheduleLabel) {
		this.scheduleLabel = scheduleLabel;
	}

	public String getEmailValue() {
		return emailValue;
	}

	public void setEmailValue(String emailValue) {
		this.emailValue = emailValue;
	}

	public String getEmailLabel() {
		return emailLabel;
	}

	public void setEmailLabel(String emailLabel) {
		this.emailLabel = emailLabel;
	}

	public String getEmaielAction() {
		return emaielAction;
	}

	public void setEmaielAction(String emaielAction) {
		this.emaielAction = emaielAction;
	}

	public String getEmailImage() {
		return emailImage;
	}

	public void setEmailImage(String emailImage) {
		this.emailImage = emailImage;
	}

	public String getDirectorValue() {
		return directorValue;
	}

	public void setDirectorValue(String directorValue) {
		this.directorValue = directorValue;
	}

	public String getDirectorLabel() {
		return directorLabel;
	}

	public void setDirectorLabel(String directorLabel) {
		this.directorLabel = directorLabel;
	}
	

}
