/*
 * Parses JSON text from the back end into model objects and stores them through the matching DAO,
 * or, for a login reply, through LocalInfo. Each list mapper parses an array, clears its table
 * with deleteAll, then inserts one record per element. It returns true once the loop ends, and
 * false for empty input or a JSONException. Because the table is cleared first, an error partway
 * through leaves only the elements inserted before it. Element mappers copy only the keys that are
 * present, so absent keys keep the model's defaults.
 */
package com.brasavik.android.dordeza.service.http.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brasavik.android.dordeza.model.Banner;
import com.brasavik.android.dordeza.model.History;
import com.brasavik.android.dordeza.model.Office;
import com.brasavik.android.dordeza.model.Provider;
import com.brasavik.android.dordeza.model.dao.BannerDao;
import com.brasavik.android.dordeza.model.dao.HistoryDao;
import com.brasavik.android.dordeza.model.dao.OfficeDao;
import com.brasavik.android.dordeza.model.dao.ProviderDao;
import com.brasavik.android.dordeza.util.LocalInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper implements DordeZaKeys {

	private static final String TAG = JsonMapper.class.getSimpleName();

	/**
	 * Null or empty text returns false and leaves the table untouched, while "[]" empties the
	 * table and returns true.
	 */
	public static boolean mapOffices(String jsonArray, Context ctx) {
		if (!TextUtils.isEmpty(jsonArray)) {
			try {
				JSONArray jArray = new JSONArray(jsonArray);
				if (jArray != null) {
					OfficeDao officeDao = new OfficeDao(ctx);
					officeDao.deleteAll();
					for (int i = 0; i < jArray.length(); i++) {
						// If an element cannot be mapped, mapOffice returns null and that value is
						// passed to insert as it is. An element that is not an object makes
						// getJSONObject throw, which ends the loop with false.
						officeDao.insert(mapOffice(jArray.getJSONObject(i)));
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Builds an Office from one branch element and returns null when any present field has the
	 * wrong type.
	 */
	private static Office mapOffice(JSONObject oOffice) {
		if (oOffice != null) {
			Office office = new Office();
			try {
				if (oOffice.has(KEY_BRANCH_ID)) {
					// getString also converts a numeric id, so both "7" and 7 parse to 7. An id
					// such as "7a" throws NumberFormatException, which the JSONException handlers
					// here do not catch, so it propagates to the caller.
					office.setOfficeID(Integer.parseInt(oOffice.getString(KEY_BRANCH_ID)));
				}
				if (oOffice.has(KEY_NOMBRE)) {
					office.setName(oOffice.getString(KEY_NOMBRE));
				}
				if (oOffice.has(KEY_LATITUDE)) {
					// getDouble accepts a number or a numeric string, so both -12.5 and "-12.5"
					// give -12.5.
					office.setLatitude(oOffice.getDouble(KEY_LATITUDE));
				}
				if (oOffice.has(KEY_LONGITUDE)) {
					office.setLongitude(oOffice.getDouble(KEY_LONGITUDE));
				}
				if (oOffice.has(KEY_DIRECCION)) {
					office.setAddress(oOffice.getString(KEY_DIRECCION));
				}
				if (oOffice.has(KEY_SERVICIOS)) {
					office.setServiceLabel(oOffice.getString(KEY_SERVICIOS));
				}
				if (oOffice.has(KEY_TELEFONO)) {
					office.setPhoneNumberLabel(oOffice.getString(KEY_TELEFONO));
				}
				if (oOffice.has(KEY_HORARIO)) {
					office.setScheduleLabel(oOffice.getString(KEY_HORARIO));
				}
				return office;
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
		return null;
	}

	public static boolean mapProviders(String jsonArray, Context ctx) {
		if (!TextUtils.isEmpty(jsonArray)) {
			try {
				JSONArray jArray = new JSONArray(jsonArray);
				if (jArray != null) {
					ProviderDao providerDao = new ProviderDao(ctx);
					providerDao.deleteAll();
					for (int i = 0; i < jArray.length(); i++) {
						providerDao.insert(mapProvider(jArray.getJSONObject(i)));
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}
		return false;
	}

	/**
	 * Reads the flat fields as mapOffice does, then the nested phone, mobile and email objects
	 * (Value, Label, Action, Image) and the schedule and director objects (Value, Label).
	 */
	private static Provider mapProvider(JSONObject oProvider) {
		if (oProvider != null) {
			Provider provider = new Provider();
			try {
				if (oProvider.has(KEY_ID)) {
					provider.setId(Integer.parseInt(oProvider.getString(KEY_ID)));
				}
				if (oProvider.has(KEY_NAME)) {
					provider.setName(oProvider.getString(KEY_NAME));
				}
				if (oProvider.has(KEY_ADDRESS)) {
					provider.setAddress(oProvider.getString(KEY_ADDRESS));
				}
				if (oProvider.has(KEY_LATITUDE)) {
					provider.setLatitude(oProvider.getDouble(KEY_LATITUDE));
				}
				if (oProvider.has(KEY_LONGITUDE)) {
					provider.setLongitude(oProvider.getDouble(KEY_LONGITUDE));
				}
				if (oProvider.has(PHONE)) {
					// getJSONObject throws when the value is not an object. For example,
					// "phone":"555" makes the whole provider null.
					JSONObject oPhone = oProvider.getJSONObject(PHONE);
					if (oPhone.has(KEY_VALUE)) {
						provider.setPhoneValue(oPhone.getString(KEY_VALUE));
					}
					if (oPhone.has(KEY_LABEL)) {
						provider.setPhoneLabel(oPhone.getString(KEY_LABEL));
					}
					if (oPhone.has(KEY_ACTION)) {
						provider.setPhoneAction(oPhone.getString(KEY_ACTION));
					}
					if (oPhone.has(KEY_IMAGE)) {
						provider.setPhoneImage(oPhone.getString(KEY_IMAGE));
					}
				}
				if (oProvider.has(MOBILE)) {
					JSONObject oMobile = oProvider.getJSONObject(MOBILE);
					if (oMobile.has(KEY_VALUE)) {
						provider.setMobileValue(oMobile.getString(KEY_VALUE));
					}
					if (oMobile.has(KEY_LABEL)) {
						provider.setMobileLabel(oMobile.getString(KEY_LABEL));
					}
					if (oMobile.has(KEY_ACTION)) {
						provider.setMobileAction(oMobile.getString(KEY_ACTION));
					}
					if (oMobile.has(KEY_IMAGE)) {
						provider.setMobileImage(oMobile.getString(KEY_IMAGE));
					}
				}
				if (oProvider.has(EMAIL)) {
					JSONObject oEmail = oProvider.getJSONObject(EMAIL);
					if (oEmail.has(KEY_VALUE)) {
						provider.setEmailValue(oEmail.getString(KEY_VALUE));
					}
					if (oEmail.has(KEY_LABEL)) {
						provider.setEmailLabel(oEmail.getString(KEY_LABEL));
					}
					if (oEmail.has(KEY_ACTION)) {
						provider.setEmaielAction(oEmail.getString(KEY_ACTION));
					}
					if (oEmail.has(KEY_IMAGE)) {
						provider.setEmailImage(oEmail.getString(KEY_IMAGE));
					}
				}
				if (oProvider.has(SCHEDULE)) {
					JSONObject oSchedule = oProvider.getJSONObject(SCHEDULE);
					if (oSchedule.has(KEY_VALUE)) {
						provider.setScheduleValue(oSchedule.getString(KEY_VALUE));
					}
					if (oSchedule.has(KEY_LABEL)) {
						provider.setScheduleLabel(oSchedule.getString(KEY_LABEL));
					}
				}
				if (oProvider.has(DIRECTOR)) {
					JSONObject oDirector = oProvider.getJSONObject(DIRECTOR);
					if (oDirector.has(KEY_VALUE)) {
						provider.setDirectorValue(oDirector.getString(KEY_VALUE));
					}
					if (oDirector.has(KEY_LABEL)) {
						provider.setDirectorLabel(oDirector.getString(KEY_LABEL));
					}
				}
				return provider;
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same clear-then-insert flow as mapOffices, but each banner is built inline. A bad id or a
	 * non-object element stops the loop and returns false, leaving only the banners inserted
	 * before it.
	 */
	public static boolean mapBanners(String jsonArray, Context ctx) {
		if (!TextUtils.isEmpty(jsonArray)) {
			try {
				JSONArray jArray = new JSONArray(jsonArray);
				if (jArray != null) {
					BannerDao bannerDao = new BannerDao(ctx);
					bannerDao.deleteAll();
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject oBanner = jArray.getJSONObject(i);
						if (oBanner != null) {
							Banner banner = new Banner();
							if (oBanner.has(KEY_ID)) {
								banner.setId(Integer.parseInt(oBanner.getString(KEY_ID)));
							}
							if (oBanner.has(KEY_IMAGE_URL)) {
								banner.setBanner_url(oBanner.getString(KEY_IMAGE_URL));
							}
							if (oBanner.has(KEY_URL)) {
								banner.setUrl(oBanner.getString(KEY_URL));
							}
							bannerDao.insert(banner);
						}
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}
		return false;
	}
	
	/**
	 * The call inside the loop resolves to the JSONObject overload below, because getJSONObject
	 * returns JSONObject; this method itself takes the raw array text.
	 */
	public static boolean mapHistory(String jsonArray, Context ctx) {
		if (!TextUtils.isEmpty(jsonArray)) {
			try {
				JSONArray jArray = new JSONArray(jsonArray);
				if (jArray != null) {
					HistoryDao historyDao = new HistoryDao(ctx);
					historyDao.deleteAll();
					for (int i = 0; i < jArray.length(); i++) {
						historyDao.insert(mapHistory(jArray.getJSONObject(i)));
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, e.getMessage());
			}
		}
		return false;
	}
	
	private static History mapHistory(JSONObject oHistory) {
		if (oHistory != null) {
			History history = new History();
			try {
				if (oHistory.has(KEY_ID)) {
					history.setId(Integer.parseInt(oHistory.getString(KEY_ID)));
				}
				if (oHistory.has(KEY_USER_ID)) {
					history.setUserID(oHistory.getString(KEY_USER_ID));
				}
				if (oHistory.has(KEY_STATUS)) {
					// getInt coerces strings and truncates decimals, so "2" gives 2 and 2.7 also
					// gives 2; the same applies to the delivery type and payment type.
					history.setStatus(oHistory.getInt(KEY_STATUS));
				}
				if (oHistory.has(KEY_MONEY_CHANGE)) {
					history.setMoneyChange(oHistory.getString(KEY_MONEY_CHANGE));
				}
				if (oHistory.has(KEY_DELIVERY_TYPE)) {
					history.setDeliveryType(oHistory.getInt(KEY_DELIVERY_TYPE));
				}
				if (oHistory.has(KEY_PAYMENT_TYPE)) {
					history.setPaymentType(oHistory.getInt(KEY_PAYMENT_TYPE));
				}
				if (oHistory.has(KEY_ORDER_ID)) {
					// The order id is read with getLong, unlike the other ids, which go through
					// Integer.parseInt.
					history.setOrderID(oHistory.getLong(KEY_ORDER_ID));
				}
				if (oHistory.has(KEY_STATUS_DETAIL)) {
					history.setStatusDetail(oHistory.getString(KEY_STATUS_DETAIL));
				}
				if (oHistory.has(KEY_ORDER_DETAIL)) {
					history.setOrdenDetail(oHistory.getString(KEY_ORDER_DETAIL));
				}
				if (oHistory.has(KEY_LIST_HEADER)) {
					history.setListDetail(oHistory.getString(KEY_LIST_HEADER));
				}
				if (oHistory.has(KEY_BRANCH_NAME)) {
					history.setBranchName(oHistory.getString(KEY_BRANCH_NAME));
				}
				// The date arrives as a nested object; if FECHA is present but is not an object,
				// the entry maps to null.
				if (oHistory.has(FECHA)) {
					JSONObject oFecha = oHistory.getJSONObject(FECHA);
					if (oFecha.has(KEY_DATE)) {
						history.setDateString(oFecha.getString(KEY_DATE));
					}
					if (oFecha.has(KEY_TIMEZONE)) {
						history.setTimezone(oFecha.getString(KEY_TIMEZONE));
					}
					if (oFecha.has(KEY_TIMEZONE_TYPE)) {
						history.setTimezoneTipe(oFecha.getInt(KEY_TIMEZONE_TYPE));
					}
				}
				return history;
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Returns true only when success is true; getBoolean also accepts the strings "true" and
	 * "false" in any case. A missing key, a false value, empty input or unparsable JSON gives
	 * false, and a number such as 1 throws and also gives false.
	 */
	public static boolean checkLogin(String jsonObject, Context ctx) {
		if (!TextUtils.isEmpty(jsonObject)) {
			try {
				JSONObject oJsonObject = new JSONObject(jsonObject);
				if (oJsonObject.has(KEY_SUCCESS)) {
					if (oJsonObject.getBoolean(KEY_SUCCESS) == true) {
						// The id and name are stored only when id_usuario is present; otherwise
						// the method still returns true and the stored values stay as they were.
						// optString stores "" when nombre is missing.
						if (oJsonObject.has(KEY_USER_ID)) {
							LocalInfo.setUserID(ctx, oJsonObject.getString(KEY_USER_ID));
							LocalInfo.setUserName(ctx, oJsonObject.optString(KEY_NOMBRE));
						}
						return true;
					} else {
						return false;
					}
				}

			} catch (JSONException e) {
				Log.e(TAG, e.toString());
			}
		}
		return false;
	}
}
