package com.lorbemex.centuryVlink.webservice.bean.response.forgot_password;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of User/ResetPassword when security questions are asked: the two questions sit under the
 * "data" key.
 */
public class ResetPassswordResponse {

	@SerializedName("data")
	private ResetPasswordData data;

	public void setData(ResetPasswordData data){
		this.data = data;
	}

	public ResetPasswordData getData(){
		return data;
	}
}
