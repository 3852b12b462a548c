package com.brasavik.android.dordeza.model;

import java.io.Serializable;

/**
 * A banner: the image to show and the page that a tap opens.
 */
public class Banner implements Serializable {

	/**
	 * Serializable with no serialVersionUID, so changing the fields changes the derived version,
	 * and banners serialized before no longer read.
	 */
	private long id;

	private String banner_url;

	private String url;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getBanner_url() {
		return banner_url;
	}

	public void setBanner_url(String banner_url) {
		this.banner_url = banner_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
