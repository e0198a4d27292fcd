/*
 * Holds personal profile fields: an email, names, address parts, a contact number, an age and a
 * gender. Every field starts from an explicit initializer. The getters and setters only read or
 * assign single fields, with no validation, so any value a caller passes, including null for a
 * string, is kept as is.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class PersonalInfoRequest {

    /**
     * The seven String fields all start as "", so a field that is never set reads as an empty
     * string rather than null.
     */
    private String Email = "";
    private String LastName = "";
    private String FirstName = "";
    private String Address = "";
    private String ZipCode = "";
    private String State = "";
    private String City = "";
    /**
     * ContactNo starts at -1 instead of Java's 0 default, while Age and Gender start at 0. Callers
     * comparing against these starting values must use those exact numbers.
     */
    private long ContactNo = -1;
    private int Age = 0;
    private int Gender = 0;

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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    public long getContactNo() {
        return ContactNo;
    }

    public void setContactNo(long contactNo) {
        ContactNo = contactNo;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }
}
