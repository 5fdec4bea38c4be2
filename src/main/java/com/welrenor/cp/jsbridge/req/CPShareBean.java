/*
 * Share request sent by the page to the showShare handler and filled by Gson through its public
 * fields. The dispatcher hands the whole bean to SharePopup and reads none of its fields itself.
 */
package com.welrenor.cp.jsbridge.req;

import java.util.List;

public class CPShareBean {

	public String title;
	public String content;
	public String url;
	public String imageURL;
	public List<String> types;
	public String copyContent;


	public String getCopyContent() {
		return copyContent;
	}

	public void setCopyContent(String copyContent) {
		this.copyContent = copyContent;
	}

	public String getContent() {
		return content;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getTitle() {
		return title;
	}

	public List<String> getTypes() {
		return types;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypes(List<String> types) {
		this.types = types;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
