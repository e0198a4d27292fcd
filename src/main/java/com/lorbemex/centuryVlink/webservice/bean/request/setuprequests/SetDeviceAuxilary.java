/*
 * Holds a request body made of a token, a command number, a command string and a nested value
 * object with the settings for one aux_no, using plain getters and setters with no validation or
 * serialization code of its own.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.setuprequests;

public class SetDeviceAuxilary {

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
     * Groups the settings sent for one aux_no: name and mode strings, a device serial string, a
     * speed, and start, stop and maximum run times held as plain ints with no unit or range
     * enforced here.
     */
    public static class Command_valueEntity {

        /**
         * Int fields that are never set stay 0 and String fields stay null, because the setters
         * are the only writers and the class calls none of them itself.
         */
        private int aux_no;
        private String dev_ser_no;
        private int speed;
        private int max_run_time;
        private int stop_time;
        /**
         * start_time, stop_time and max_run_time are independent ints; nothing here checks that
         * start comes before stop or that the run time is positive.
         */
        private int start_time;
        private String aux_name;
        private String mode;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getAux_name() {
            return aux_name;
        }

        public void setAux_name(String aux_name) {
            this.aux_name = aux_name;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getMax_run_time() {
            return max_run_time;
        }

        public void setMax_run_time(int max_run_time) {
            this.max_run_time = max_run_time;
        }

        public String getDev_ser_no() {
            return dev_ser_no;
        }

        public void setDev_ser_no(String dev_ser_no) {
            this.dev_ser_no = dev_ser_no;
        }

        public int getStop_time() {
            return stop_time;
        }

        public void setStop_time(int stop_time) {
            this.stop_time = stop_time;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getAux_no() {
            return aux_no;
        }

        public void setAux_no(int aux_no) {
            this.aux_no = aux_no;
        }
    }
}
