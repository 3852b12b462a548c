/*
 * Collects the JSON field names exchanged with the back end as string constants. Classes implement
 * the interface so they can use the names unqualified, as JsonMapper does. The values must match
 * the server's JSON exactly, because org.json key lookups are case-sensitive.
 */
package com.brasavik.android.dordeza.service.http.util;

public interface DordeZaKeys {

	
	/**
	 * Flat keys read from banner, provider and history elements and from the login reply;
	 * KEY_BRANCH_ID is the id field of a branch record.
	 */
	public final static String KEY_USER_ID = "id_usuario";
	public final static String KEY_IMAGE_URL = "image_url";
	public final static String KEY_URL = "url";
	public final static String KEY_ID = "id";
	public final static String KEY_BRANCH_ID = "id_sucursal";
	public final static String KEY_BRANCH_NAME = "nombre_sucursal";
	public final static String KEY_NAME = "name";
	public final static String KEY_LATITUDE = "latitude";
	public final static String KEY_LONGITUDE = "longitude";
	public final static String KEY_ADDRESS = "address";
	
	/**
	 * Branch records carry these field names; JsonMapper.mapOffice reads KEY_NOMBRE and
	 * KEY_DIRECCION here rather than KEY_NAME and KEY_ADDRESS, which providers use.
	 */
	public final static String KEY_SERVICIOS = "servicios";
	public final static String KEY_TELEFONO = "telefono";
	public final static String KEY_HORARIO = "horario";
	
	public final static String KEY_DIRECCION = "direccion";
	public final static String KEY_NOMBRE = "nombre";
	
	/**
	 * KEY_SUCCESS decides the result of checkLogin; KEY_ORDER_ID is read as a long from each
	 * history entry.
	 */
	public final static String KEY_ORDER_ID = "id_orden";
	public final static String KEY_SUCCESS = "success";
	
	/**
	 * Fields inside the nested FECHA object of a history entry; KEY_TIMEZONE_TYPE is read as an
	 * int, the other two as strings.
	 */
	public final static String KEY_DATE = "date";
	public final static String KEY_TIMEZONE = "timezone";
	public final static String KEY_TIMEZONE_TYPE = "timezone_type";
	
	/**
	 * History fields; the status, delivery type and payment type are read with getInt, and the
	 * money change is read as a string.
	 */
	public final static String KEY_STATUS = "estado";
	public final static String KEY_MONEY_CHANGE = "money_change";
	public final static String KEY_DELIVERY_TYPE = "tipo_entrega";
	public final static String KEY_PAYMENT_TYPE = "metodo_pago";
	
	public final static String KEY_ORDER_DETAIL = "detalle_orden";
	public final static String KEY_STATUS_DETAIL = "detalle_estado";
	public final static String KEY_LIST_HEADER = "encabezado";
	public final static String KEY_DELIVERY_ADDRESS = "direccion_entrega";
	
	
	
	/**
	 * Keys without the KEY_ prefix. Of these, PHONE, MOBILE, EMAIL, SCHEDULE and DIRECTOR name
	 * nested objects inside a provider record.
	 */
	public final static String AMOUNT = "amount";
	public final static String PAYMENT_TYPE = "payment_type";
	public final static String MOBILE = "mobile";
	public final static String PHONE_NUMBER = "phone_number";
	public final static String OFFICE = "Office";
	public final static String SERVICES = "services";
	public final static String BRANCH = "branch";
	public final static String RECIPE = "recipe";
	public final static String PROVIDER = "Provider";
	
	/**
	 * Capitalised keys of each nested provider object; the schedule and director objects are read
	 * for Value and Label only.
	 */
	public static final String KEY_ACTION = "Action";
	public static final String KEY_VALUE = "Value";
	public static final String KEY_LABEL = "Label";
	public static final String KEY_IMAGE = "Image";
	
	public static final String DIRECTOR = "director";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String SCHEDULE = "schedule";
	/**
	 * Holds the same text as KEY_DATE.
	 */
	public static final String DATE = "date";
	
	/**
	 * FECHA names the nested date object of a history entry.
	 */
	public static final String RESPONSE = "response";
	public static final String FECHA = "fecha";
	public static final String CODE = "code";
	
	
}
