/*
 * Holds a command number, a command string, a token and a nested value object with a status and
 * dev_ser_no. Callers build the nested Command_valueEntity separately and attach it with
 * setCommand_value. Nothing is validated anywhere in the class.
 */
package com.lorbemex.centuryVlink.webservice.bean.request;

public class SetWPSStatusRequest {

    /**
     * command_no is a long that reads as 0 until set.
     */
    private long command_no;
    private String command;
    /**
     * This stays null until setCommand_value is called, so getCommand_value can return null.
     */
    private Command_valueEntity command_value;
    private String token;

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
     * Declared static, so it can be created with new SetWPSStatusRequest.Command_valueEntity()
     * without an outer instance. Both of its strings are null until set.
     */
    public static class Command_valueEntity {

        private String status;
        private String dev_ser_no;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDev_ser_no() {
            return dev_ser_no;
        }

        public void setDev_ser_no(String dev_ser_no) {
            this.dev_ser_no = dev_ser_no;
        }
    }
}
