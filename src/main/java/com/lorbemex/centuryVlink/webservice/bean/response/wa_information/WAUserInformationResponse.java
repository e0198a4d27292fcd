/*
 * Adds two transaction id strings to the common response fields from BaseResponse. One id belongs
 * to the current exchange and one is for the next cloud call.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.wa_information;

import com.lorbemex.centuryVlink.webservice.bean.response.BaseResponse;

public class WAUserInformationResponse extends BaseResponse{

    /**
     * Underscored names make the getters and setters keep the underscores, for example
     * getWa_transaction_id.
     */
    private String wa_transaction_id;
    private String cloud_next_transaction_id;

    public String getWa_transaction_id() {
        return wa_transaction_id;
    }

    public void setWa_transaction_id(String wa_transaction_id) {
        this.wa_transaction_id = wa_transaction_id;
    }

    public String getCloud_next_transaction_id() {
        return cloud_next_transaction_id;
    }

    public void setCloud_next_transaction_id(String cloud_next_transaction_id) {
        this.cloud_next_transaction_id = cloud_next_transaction_id;
    }
}
