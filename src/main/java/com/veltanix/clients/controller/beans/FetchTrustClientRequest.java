/*
 * Search filters posted to the fetch endpoint. Filters sent together must all match, and a body
 * holding just a name leaves the other filters unset.
 */
package com.veltanix.clients.controller.beans;

public class FetchTrustClientRequest {

	/**
	 * Matched as a substring regardless of case: 'filtr' finds 'Filtrados'.
	 */
	private String name;
	private String rfc;
	private String mail;

	/**
	 * 0 or less means no type filter.
	 */
	private int type;

	/**
	 * Creation range as epoch milliseconds; applied only when both are positive.
	 */
	private long date1;
	private long date2;

	/**
	 * Zero-based page.
	 */
	private int index;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getDate1() {
		return date1;
	}

	public void setDate1(long date1) {
		this.date1 = date1;
	}

	public long getDate2() {
		return date2;
	}

	public void setDate2(long date2) {
		this.date2 = date2;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Pages hold 10 rows, so with 11 matches, index 1 holds only the eleventh.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

}
