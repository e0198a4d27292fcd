/*
 * Holds an email, password, model name, device id, OS string and app version, each through a plain
 * getter and setter. No field has a default, so all of them read as null until set. Unlike
 * CreateUserRequestNew, OS here is a String rather than an int.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class LoginRequestNew {

    private String Email;

    private String Password;

    private String ModelName;

    private String DeviceId;

    private String OS;

    private String AppVersion;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
