/*
 * Wraps an override command: a token, a command name, a command number and a CommandValue with the
 * settings. Each field is set separately, and nothing checks that all four are filled.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.overriderequest;

public class Overriderequestcommand {
    private String token;
    /**
     * Stays null until setCommand_value is called.
     */
    private CommandValue command_value;
    private String command;
    private long command_no;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CommandValue getCommand_value() {
        return command_value;
    }

    public void setCommand_value(CommandValue command_value) {
        this.command_value = command_value;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getCommand_no() {
        return command_no;
    }

    public void setCommand_no(long command_no) {
        this.command_no = command_no;
    }
}
