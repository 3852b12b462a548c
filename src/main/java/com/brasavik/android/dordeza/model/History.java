/*
 * Holds one order of the user as plain fields with getters and setters; nothing is checked or
 * derived, so each getter returns exactly what was last set.
 */
package com.brasavik.android.dordeza.model;

/**
 * An order of the user, as History.php serves it.
 */
public class History {

	/**
	 * id and orderID are separate fields, and nothing here ties one to the other.
	 */
	private long id;

	private int branchID;

	private String branchName;

	private String listDetail;

	private String address;

	/**
	 * status is a bare int with no range check; statusDetail carries its text separately.
	 */
	private int status;

	/**
	 * The date and its timezone stay as unparsed text, so nothing here checks their format.
	 */
	private String dateString;

	private String timezone;

	private int timezoneTipe;

	/**
	 * Held as a String, so the amount is set and returned without any numeric conversion.
	 */
	private String moneyChange;

	/**
	 * userID is a String while branchID is an int; a comparison with another id must use the
	 * matching type.
	 */
	private String userID;

	private long orderID;

	private String statusDetail;

	private String ordenDetail;

	private int paymentType;

	private int deliveryType;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getBranchID() {
		return branchID;
	}

	public void setBranchID(int branchID) {
		this.branchID = branchID;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getListDetail() {
		return listDetail;
	}

	public void setListDetail(String listDetail) {
		this.listDetail = listDetail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public int getTimezoneTipe() {
		return timezoneTipe;
	}

	public void setTimezoneTipe(int timezoneTipe) {
		this.timezoneTipe = timezoneTipe;
	}

	public String getMoneyChange() {
		return moneyChange;
	}

	public void setMoneyChange(String moneyChange) {
		this.moneyChange = moneyChange;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public long getOrderID() {
		return orderID;
	}

	public void setOrderID(long orderID) {
		this.orderID = orderID;
	}

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}

	public String getOrdenDetail() {
		return ordenDetail;
	}

	public void setOrdenDetail(String ordenDetail) {
		this.ordenDetail = ordenDetail;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
}
