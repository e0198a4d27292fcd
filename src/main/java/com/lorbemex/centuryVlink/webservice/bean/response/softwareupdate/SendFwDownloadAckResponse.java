package com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate;

/**
 * Device answer to one firmware block. seq_no is the block number acknowledged, as text, and
 * end_of_file is "1" once the last block is in.
 */
public class SendFwDownloadAckResponse {

    private String version;
    private String seq_no;
    private String end_of_file;

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSeq_no() {
        return this.seq_no;
    }

    public void setSeq_no(String seq_no) {
        this.seq_no = seq_no;
    }

    public String getEnd_of_file() {
        return this.end_of_file;
    }

    public void setEnd_of_file(String end_of_file) {
        this.end_of_file = end_of_file;
    }

}
