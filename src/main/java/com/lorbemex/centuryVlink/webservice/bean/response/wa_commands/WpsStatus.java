package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

/**
 * Connection method stored for the adapter; 1 means WPS, any other value means SSID.
 */
public class WpsStatus{

	private int method;

	public void setMethod(int method){
		this.method = method;
	}

	public int getMethod(){
		return method;
	}

	@Override
 	public String toString(){
		return 
			"WpsStatus{" + 
			"method = '" + method + '\'' + 
			"}";
		}
}
