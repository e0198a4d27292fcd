package com.lorbemex.centuryVlink.webservice.bean.response.wa_commands;

/**
 * Envelope of the stored device command settings; everything sits under data.
 */
public class WACommandResponse{

	private Data data;

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
		return data;
	}

	@Override
 	public String toString(){
		return 
			"WACommandResponse{" + 
			"data = '" + data + '\'' + 
			"}";
		}
}
