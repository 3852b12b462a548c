/*
 * Makes blocking HTTP calls with the Apache client: a GET that returns the body as text, a
 * form-encoded POST, a multipart POST mixing files and strings, and a helper that reads one
 * response header. Each request method creates its own DefaultHttpClient and logs failures. A
 * non-200 status or any exception becomes a null result in the GET and form POST, and both shut
 * their client's connection manager down before returning. Because the calls block, on Android
 * they must not run on the main thread.
 */
package com.brasavik.android.dordeza.service.http.util;

import android.content.Context;
import android.util.Log;

import com.brasavik.android.dordeza.GlobalVar;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class JsonHelper implements GlobalVar{

	
	private static final String TAG = JsonHelper.class.getSimpleName();

	/**
	 * Returns the UTF-8 body of a GET to url, or null on a non-200 status or any failure; the work
	 * is done by readRemote.
	 */
	public static String getStringJson(Context ctx, String url, String versionHeader) {
		return readRemote(ctx, url, versionHeader);
	}

	/**
	 * Returns the value of the first header whose name matches key, ignoring case, but only when
	 * the status is 200. A null response, another status, an absent header or any exception all
	 * give null. For example, with key "x-version" and a header "X-Version: 3", the result is "3".
	 */
	public static String getUpdateVersion(HttpResponse getResponse, String key) {
		String version=null;
		try {
			if (getResponse!=null){
				int responseStatusCode = getResponse.getStatusLine().getStatusCode();
				if (responseStatusCode == 200) {
					Header[] headers=getResponse.getHeaders(key);
					for (Header h:headers) {
						if(h.getName().equalsIgnoreCase(key)){
							version=h.getValue();
							Log.i("BACKEND VERSION NUMBER --->> ", version);
							break;
						}
					}
				} else {
					Log.w(TAG, "Error Status Code -> " + responseStatusCode);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
		}
		return version;
	}

    /**
     * Runs one GET on a fresh client and, on status 200, decodes the entity as UTF-8 into a single
     * string.
     */
    private static String readRemote(Context ctx, String url, String versionHeader) {

        

        InputStream getResponseStream = null;

        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet getRequest = new HttpGet(url);

        String responseBody = null;

        try {
            HttpResponse getResponse = client.execute(getRequest);
            int responseStatusCode = getResponse.getStatusLine().getStatusCode();
            if (responseStatusCode == 200) {

                HttpEntity getResponseEntity = getResponse.getEntity();
                getResponseStream = getResponseEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(getResponseStream, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine drops line terminators, so a body of "[1," and "2]" on two lines comes
                // back as "[1,2]". This keeps JSON meaning intact but would change plain-text
                // bodies.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                } 
                responseBody = sb.toString();
                Log.v("URL VALUE -->  ", url);
                Log.v("JSON VALUE -->  ", responseBody); 

            } else {
                Log.w(TAG, "Error Status Code -> " + responseStatusCode);

                responseBody = null;
            }

        } catch (final Exception e) {
            // Aborting releases the failed request's connection. The exception is swallowed, and
            // the method returns whatever responseBody holds, which is null unless the body was
            // already read.
            getRequest.abort();
            Log.e(TAG, "readRemote", e);

        } finally {
            // The stream is closed before the shutdown. Shutdown closes every connection this
            // client opened, so the client cannot be reused, and each call builds a new one.
            if (getResponseStream != null) {
                try {
                    getResponseStream.close();
                } catch (IOException ioe) {
                    Log.e(TAG, "readRemote", ioe);
                }
            }
            client.getConnectionManager().shutdown();
        }
        return responseBody;
    }
    
    /**
     * Sends nameValuePairs as a UTF-8 application/x-www-form-urlencoded body; for example, the
     * pairs username=a and password=b become username=a&password=b. A 200 reply is read line by
     * line, as in readRemote. A non-200 status, an encoding error or an I/O error gives null.
     */
    public static String remotePostData(String url,List<BasicNameValuePair> nameValuePairs) {
    	InputStream getResponseStream = null;
        
    	 String responseBody = null;
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        
        try {
        	   httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
               HttpResponse response = client.execute(httpPost);
               
               
               int responseStatusCode = response.getStatusLine().getStatusCode();
               Log.v("URL VALUE -->  ", url);
               if (responseStatusCode == 200) {
                   HttpEntity getResponseEntity = response.getEntity();
                   getResponseStream = getResponseEntity.getContent();
                   BufferedReader reader = new BufferedReader(new InputStreamReader(getResponseStream, "UTF-8"));
                   StringBuilder sb = new StringBuilder();
                   String line = null;
                   while ((line = reader.readLine()) != null) {
                       sb.append(line);
                   } 
                   responseBody = sb.toString();
                   Log.d("JSON VALUE -->  ", responseBody); 

               } else {
            	   Log.w(TAG, "Error Status Code -> " + responseStatusCode);
                   responseBody = null;
               }

           } catch (final Exception e) {
               httpPost.abort();
               Log.e(TAG, "readRemote", e);

           } finally {
               if (getResponseStream != null) {
                   try {
                	   getResponseStream.close();
                   } catch (IOException ioe) {
                       Log.e(TAG, "readRemote", ioe);
                   }
               }
               client.getConnectionManager().shutdown();
           }
           return responseBody;
	      
    }
    
    /**
     * Builds a browser-compatible multipart body: File values become file parts and String values
     * become UTF-8 text parts, while null or any other type is skipped without notice. Returns the
     * response body for any status, not only 200, decoded with the charset the response declares
     * (ISO-8859-1 if none). Returns null when there is no entity or when an exception occurs.
     */
    public static String getRemotePostDataMultipart(String postURL,HashMap<String, Object> params) {

		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(postURL);

			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			// HashMap iteration order is unspecified, so the order of parts in the body is not the
			// order in which the keys were added.
			Iterator<String> it = params.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				if (params.get(key) instanceof File) {
					reqEntity.addPart(key,
							new FileBody(((File) params.get(key))));
				} else if (params.get(key) instanceof String) {
					String value = (String) params.get(key);
					reqEntity.addPart(key, new StringBody(value, Charset.forName("UTF-8")));
				}
			}

			httpPost.setEntity(reqEntity);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {

				return EntityUtils.toString(resEntity);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
