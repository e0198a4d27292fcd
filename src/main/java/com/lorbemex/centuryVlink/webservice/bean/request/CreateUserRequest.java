/*
 * Holds twenty string fields and two int fields and makes them Android Parcelable, so an instance
 * can be flattened into a Parcel and rebuilt from one. writeToParcel writes all twenty-two fields
 * in one fixed sequence. The protected Parcel constructor reads them back in that same sequence.
 * CREATOR is the entry point Android uses to rebuild instances, and it delegates to that
 * constructor. The getters and setters only read or assign single fields and take no part in
 * parceling.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateUserRequest implements Parcelable {

    private String COMP_NO;

    private String A2;

    /**
     * Q2 and Q1 are the only int fields; they are written with writeInt and read with readInt, and
     * read as 0 until set.
     */
    private int Q2;

    private String A1;

    private int Q1;

    private String PASSWD;

    private String CUSER_ID;

    private String GENDER;

    private String AGE;

    private String PHONE_NO;

    private String ZIPCODE;

    private String STATE;

    private String CITY;

    private String ADDRESS;

    private String FIRST_NAME;

    private String LAST_NAME;

    private String OS;

    private String MODEL_NAME;

    private String PUSH_ID2;

    private String PUSH_ID1;

    private String DVC_ID;

    private String RECEIVE_NEWS;

    public String getCOMP_NO ()
    {
        return COMP_NO;
    }

    public void setCOMP_NO (String COMP_NO)
    {
        this.COMP_NO = COMP_NO;
    }

    public String getA2 ()
    {
        return A2;
    }

    public void setA2 (String A2)
    {
        this.A2 = A2;
    }

    public int getQ2 ()
    {
        return Q2;
    }

    public void setQ2 (int Q2)
    {
        this.Q2 = Q2;
    }

    public String getA1 ()
    {
        return A1;
    }

    public void setA1 (String A1)
    {
        this.A1 = A1;
    }

    public int getQ1 ()
    {
        return Q1;
    }

    public void setQ1 (int Q1)
    {
        this.Q1 = Q1;
    }

    public String getPASSWD ()
    {
        return PASSWD;
    }

    public void setPASSWD (String PASSWD)
    {
        this.PASSWD = PASSWD;
    }

    public String getCUSER_ID ()
    {
        return CUSER_ID;
    }

    public void setCUSER_ID (String CUSER_ID)
    {
        this.CUSER_ID = CUSER_ID;
    }

    public String getGENDER ()
    {
        return GENDER;
    }

    public void setGENDER (String GENDER)
    {
        this.GENDER = GENDER;
    }

    public String getAGE ()
    {
        return AGE;
    }

    public void setAGE (String AGE)
    {
        this.AGE = AGE;
    }

    public String getPHONE_NO ()
    {
        return PHONE_NO;
    }

    public void setPHONE_NO (String PHONE_NO)
    {
        this.PHONE_NO = PHONE_NO;
    }

    public String getZIPCODE ()
    {
        return ZIPCODE;
    }

    public void setZIPCODE (String ZIPCODE)
    {
        this.ZIPCODE = ZIPCODE;
    }

    public String getSTATE ()
    {
        return STATE;
    }

    public void setSTATE (String STATE)
    {
        this.STATE = STATE;
    }

    public String getCITY ()
    {
        return CITY;
    }

    public void setCITY (String CITY)
    {
        this.CITY = CITY;
    }

    public String getADDRESS ()
    {
        return ADDRESS;
    }

    public void setADDRESS (String ADDRESS)
    {
        this.ADDRESS = ADDRESS;
    }

    public String getFIRST_NAME ()
    {
        return FIRST_NAME;
    }

    public void setFIRST_NAME (String FIRST_NAME)
    {
        this.FIRST_NAME = FIRST_NAME;
    }

    public String getLAST_NAME ()
    {
        return LAST_NAME;
    }

    public void setLAST_NAME (String LAST_NAME)
    {
        this.LAST_NAME = LAST_NAME;
    }

    public String getOS ()
    {
        return OS;
    }

    public void setOS (String OS)
    {
        this.OS = OS;
    }

    public String getMODEL_NAME ()
    {
        return MODEL_NAME;
    }

    public void setMODEL_NAME (String MODEL_NAME)
    {
        this.MODEL_NAME = MODEL_NAME;
    }

    public String getPUSH_ID2 ()
    {
        return PUSH_ID2;
    }

    public void setPUSH_ID2 (String PUSH_ID2)
    {
        this.PUSH_ID2 = PUSH_ID2;
    }

    public String getPUSH_ID1 ()
    {
        return PUSH_ID1;
    }

    public void setPUSH_ID1 (String PUSH_ID1)
    {
        this.PUSH_ID1 = PUSH_ID1;
    }

    public String getDVC_ID ()
    {
        return DVC_ID;
    }

    public void setDVC_ID (String DVC_ID)
    {
        this.DVC_ID = DVC_ID;
    }

    public String getRECEIVE_NEWS ()
    {
        return RECEIVE_NEWS;
    }

    public void setRECEIVE_NEWS (String RECEIVE_NEWS)
    {
        this.RECEIVE_NEWS = RECEIVE_NEWS;
    }


    /**
     * Returning 0 declares that the parcelled form carries no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also accepts null, and readString hands null back, so fields that were never
        // set survive the round trip as null.
        dest.writeString(this.COMP_NO);
        dest.writeString(this.A2);
        dest.writeInt(this.Q2);
        dest.writeString(this.A1);
        dest.writeInt(this.Q1);
        dest.writeString(this.PASSWD);
        dest.writeString(this.CUSER_ID);
        dest.writeString(this.GENDER);
        dest.writeString(this.AGE);
        dest.writeString(this.PHONE_NO);
        dest.writeString(this.ZIPCODE);
        dest.writeString(this.STATE);
        dest.writeString(this.CITY);
        dest.writeString(this.ADDRESS);
        dest.writeString(this.FIRST_NAME);
        dest.writeString(this.LAST_NAME);
        dest.writeString(this.OS);
        dest.writeString(this.MODEL_NAME);
        dest.writeString(this.PUSH_ID2);
        dest.writeString(this.PUSH_ID1);
        dest.writeString(this.DVC_ID);
        dest.writeString(this.RECEIVE_NEWS);
    }

    /**
     * The empty constructor leaves all strings null and both ints 0, and callers then fill the
     * fields in through the setters.
     */
    public CreateUserRequest() {
    }

    /**
     * This constructor is used by CREATOR to rebuild an instance. It must consume values in
     * exactly the order writeToParcel produced them: 22 reads, with readInt only at the Q2 and Q1
     * positions.
     */
    protected CreateUserRequest(Parcel in) {
        this.COMP_NO = in.readString();
        this.A2 = in.readString();
        this.Q2 = in.readInt();
        this.A1 = in.readString();
        this.Q1 = in.readInt();
        this.PASSWD = in.readString();
        this.CUSER_ID = in.readString();
        this.GENDER = in.readString();
        this.AGE = in.readString();
        this.PHONE_NO = in.readString();
        this.ZIPCODE = in.readString();
        this.STATE = in.readString();
        this.CITY = in.readString();
        this.ADDRESS = in.readString();
        this.FIRST_NAME = in.readString();
        this.LAST_NAME = in.readString();
        this.OS = in.readString();
        this.MODEL_NAME = in.readString();
        this.PUSH_ID2 = in.readString();
        this.PUSH_ID1 = in.readString();
        this.DVC_ID = in.readString();
        this.RECEIVE_NEWS = in.readString();
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it unparcels
     * the class, so it must keep this exact name and modifiers.
     */
    public static final Creator<CreateUserRequest> CREATOR = new Creator<CreateUserRequest>() {
        @Override
        public CreateUserRequest createFromParcel(Parcel source) {
            return new CreateUserRequest(source);
        }

        @Override
        public CreateUserRequest[] newArray(int size) {
            return new CreateUserRequest[size];
        }
    };
}
