/*
 * Holds twenty-four fields and makes them Android Parcelable. writeToParcel and the Parcel
 * constructor both walk the fields in declaration order, and CREATOR connects Android's
 * unparceling to that constructor. Field initializers give a newly built object non-null strings
 * and fixed numeric defaults. Those defaults only last on the no-argument path, because the Parcel
 * constructor overwrites every field. The getters and setters read or assign single fields with no
 * checks.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateUserRequestNew implements Parcelable {

    /**
     * These initializers run before either constructor body. The Parcel constructor then replaces
     * every value, so these defaults only matter for objects made with the empty constructor.
     */
    private String BearerToken = "";
    private String ModelName = "";
    private int Os = 1;
    private String DeviceId = "";
    private int CompanyNo = 0;
    private String ZipCode = "";
    private String State = "";
    private String City = "";
    private String Address = "";
    private String Entity = "";
    private int IsActive = 1;
    /**
     * ContactNo is the only long field. It must be written with writeLong and read with readLong;
     * an int write or read here would shift every field after it by four bytes.
     */
    private long ContactNo = -1;
    private String Country = "";
    private String Role = "";
    /**
     * TimeZone is the one string with a non-empty default. A1 and A2 also start non-empty, while
     * the other strings start as "".
     */
    private String TimeZone = "GMT";
    private String Email = "";
    private String LastName = "";
    private String FirstName = "";
    private int Q1 = 1;
    private String A1 = "1";
    private int Q2 = 7;
    private String A2 = "1";
    private String Password = "";
    private int ReceiveNews = 1;

    /**
     * Reads all 24 fields in the same order and with the same types that writeToParcel writes
     * them. Here, four ints come before ContactNo, ContactNo is read as a long, and two ints
     * follow it. A field added to the class must be added at the same position here and in
     * writeToParcel.
     */
    protected CreateUserRequestNew(Parcel in) {
        BearerToken = in.readString();
        ModelName = in.readString();
        Os = in.readInt();
        DeviceId = in.readString();
        CompanyNo = in.readInt();
        ZipCode = in.readString();
        State = in.readString();
        City = in.readString();
        Address = in.readString();
        Entity = in.readString();
        IsActive = in.readInt();
        ContactNo = in.readLong();
        Country = in.readString();
        Role = in.readString();
        TimeZone = in.readString();
        Email = in.readString();
        LastName = in.readString();
        FirstName = in.readString();
        Q1 = in.readInt();
        A1 = in.readString();
        Q2 = in.readInt();
        A2 = in.readString();
        Password = in.readString();
        ReceiveNews = in.readInt();
    }

    /**
     * Objects built this way keep every field initializer default until a setter changes it.
     */
    public CreateUserRequestNew() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BearerToken);
        dest.writeString(this.ModelName);
        dest.writeInt(this.Os);
        dest.writeString(this.DeviceId);
        dest.writeInt(this.CompanyNo);
        dest.writeString(this.ZipCode);
        dest.writeString(this.State);
        dest.writeString(this.City);
        dest.writeString(this.Address);
        dest.writeString(this.Entity);
        dest.writeInt(this.IsActive);
        dest.writeLong(this.ContactNo);
        dest.writeString(this.Country);
        dest.writeString(this.Role);
        dest.writeString(this.TimeZone);
        dest.writeString(this.Email);
        dest.writeString(this.LastName);
        dest.writeString(this.FirstName);
        dest.writeInt(this.Q1);
        dest.writeString(this.A1);
        dest.writeInt(this.Q2);
        dest.writeString(this.A2);
        dest.writeString(this.Password);
        dest.writeInt(this.ReceiveNews);
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels. createFromParcel
     * delegates to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<CreateUserRequestNew> CREATOR = new Creator<CreateUserRequestNew>() {
        @Override
        public CreateUserRequestNew createFromParcel(Parcel source) {
            return new CreateUserRequestNew(source);
        }

        @Override
        public CreateUserRequestNew[] newArray(int size) {
            return new CreateUserRequestNew[size];
        }
    };

    public String getBearerToken() {
        return BearerToken;
    }

    public void setBearerToken(String bearerToken) {
        BearerToken = bearerToken;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public int getOs() {
        return Os;
    }

    public void setOs(int os) {
        Os = os;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public int getCompanyNo() {
        return CompanyNo;
    }

    public void setCompanyNo(int companyNo) {
        CompanyNo = companyNo;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEntity() {
        return Entity;
    }

    public void setEntity(String entity) {
        Entity = entity;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public long getContactNo() {
        return ContactNo;
    }

    public void setContactNo(long contactNo) {
        ContactNo = contactNo;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public int getQ1() {
        return Q1;
    }

    public void setQ1(int q1) {
        Q1 = q1;
    }

    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public int getQ2() {
        return Q2;
    }

    public void setQ2(int q2) {
        Q2 = q2;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String a2) {
        A2 = a2;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getReceiveNews() {
        return ReceiveNews;
    }

    public void setReceiveNews(int receiveNews) {
        ReceiveNews = receiveNews;
    }
}
