/*
 * Extends the shared MESSAGE and CODE response with two transaction id strings, so one object
 * carries both the status fields and the ids.
 */
package com.lorbemex.centuryVlink.webservice.bean.response;

public class ActiveResponse extends BaseResponse {

    /**
     * Both ids stay null until they are set.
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
