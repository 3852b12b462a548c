/*
 * An office point of interest: it adds an address and text labels for services, phone and schedule
 * to the name, position and distance inherited from POIModelAbstract. It is Serializable through
 * that base, which lets POIDetailActivity read it from an Intent extra.
 */
package com.brasavik.android.dordeza.model;

import com.brasavik.android.dordeza.model.base.POIModelAbstract;

/**
 * Point of interest describing an office (branch).
 */
public class Office extends POIModelAbstract {

	/**
	 * id is a long and officeID an int; they are separate values.
	 */
	private long id;

	private int officeID;

	private String address;

	/**
	 * The labels are free text; POIDetailActivity leaves out any line whose value is null.
	 */
	private String serviceLabel;

	private String phoneNumberLabel;

	private String scheduleLabel;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getOfficeID() {
		return officeID;
	}

	public void setOfficeID(int officeID) {
		this.officeID = officeID;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getServiceLabel() {
		return serviceLabel;
	}

	public void setServiceLabel(String serviceLabel) {
		this.serviceLabel = serviceLabel;
	}

	public String getPhoneNumberLabel() {
		return phoneNumberLabel;
	}

	public void setPhoneNumberLabel(String phoneNumberLabel) {
		this.phoneNumberLabel = phoneNumberLabel;
	}

	public String getScheduleLabel() {
		return scheduleLabel;
	}

	public void setScheduleLabel(String scheduleLabel) {
		this.scheduleLabel = scheduleLabel;
	}
}
