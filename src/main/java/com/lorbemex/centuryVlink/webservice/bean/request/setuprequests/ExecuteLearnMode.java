/*
 * Holds a request body made of a token, a command number, a command string and a nested value
 * object, all reached through plain getters and setters with no checks.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.setuprequests;

public class ExecuteLearnMode {

    private String token;
    private long command_no;
    private String command;
    private Command_valueEntity command_value;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCommand_no() {
        return command_no;
    }

    public void setCommand_no(long command_no) {
        this.command_no = command_no;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Command_valueEntity getCommand_value() {
        return command_value;
    }

    public void setCommand_value(Command_valueEntity command_value) {
        this.command_value = command_value;
    }

    /**
     * Declares no fields or methods, so any two instances hold the same content, and only a null
     * reference differs from one.
     */
    public static class Command_valueEntity {
    }
}
