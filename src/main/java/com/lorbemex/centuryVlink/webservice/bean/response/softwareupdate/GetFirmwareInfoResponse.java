/*
 * Holds firmware details as seven plain fields, six strings and one int, each read and replaced
 * through a getter and setter pair that keeps the field's spelling; nothing is checked or derived.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.softwareupdate;

public class GetFirmwareInfoResponse {

    private String File_Name;
    private String Update_Status;
    /**
     * An int, so an unset count reads 0 rather than null, unlike the string fields.
     */
    private int FileCount;
    private String CheckSum;
    private String Curr_Ver;
    private String Latest_Ver;
    private String Type;

    public String getFile_Name() {
        return this.File_Name;
    }

    public void setFile_Name(String File_Name) {
        this.File_Name = File_Name;
    }

    public String getUpdate_Status() {
        return this.Update_Status;
    }

    public void setUpdate_Status(String Update_Status) {
        this.Update_Status = Update_Status;
    }

    public int getFileCount() {
        return this.FileCount;
    }

    public void setFileCount(int FileCount) {
        this.FileCount = FileCount;
    }

    public String getCheckSum() {
        return this.CheckSum;
    }

    public void setCheckSum(String CheckSum) {
        this.CheckSum = CheckSum;
    }

    public String getCurr_Ver() {
        return this.Curr_Ver;
    }

    public void setCurr_Ver(String Curr_Ver) {
        this.Curr_Ver = Curr_Ver;
    }

    public String getLatest_Ver() {
        return this.Latest_Ver;
    }

    public void setLatest_Ver(String Latest_Ver) {
        this.Latest_Ver = Latest_Ver;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
