/*
 * Carries a token, a command number, a command string and a nested value object, and adds Android
 * Parcelable support so an instance can be passed between components. writeToParcel and the
 * protected Parcel constructor must stay mirror images: each handles the nested value, the
 * command, the number and the token in that order. The nested Command_valueEntity follows the same
 * rule for its own five fields. CREATOR is what the platform uses to rebuild instances from a
 * Parcel.
 */
package com.lorbemex.centuryVlink.webservice.bean.request.setuprequests;

import android.os.Parcel;
import android.os.Parcelable;

public class SendFreezeProtection implements Parcelable {

    private String token;
    /**
     * command_no is a long and goes out with writeLong, so it must come back with readLong; an int
     * read would shift every field read after it.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields and writes a
        // null marker when command_value is null, so a missing value comes back as null.
        dest.writeParcelable(this.command_value, flags);
        dest.writeString(this.command);
        dest.writeLong(this.command_no);
        dest.writeString(this.token);
    }

    public SendFreezeProtection() {
    }

    protected SendFreezeProtection(Parcel in) {
        // The class loader is passed so the stored class name can be resolved when the nested
        // object is rebuilt.
        this.command_value = in.readParcelable(Command_valueEntity.class.getClassLoader());
        this.command = in.readString();
        this.command_no = in.readLong();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<SendFreezeProtection> CREATOR = new Parcelable.Creator<SendFreezeProtection>() {
        @Override
        public SendFreezeProtection createFromParcel(Parcel source) {
            return new SendFreezeProtection(source);
        }

        @Override
        public SendFreezeProtection[] newArray(int size) {
            return new SendFreezeProtection[size];
        }
    };

    /**
     * Parcels itself field by field, so a new field must be added at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    public static class Command_valueEntity implements Parcelable {

        private boolean enabled;
        private int duration;
        private int speed;
        private String dev_ser_no;
        private int turnon_temp;

        public int getTurnon_temp() {
            return turnon_temp;
        }

        public void setTurnon_temp(int turnon_temp) {
            this.turnon_temp = turnon_temp;
        }

        public String getDev_ser_no() {
            return dev_ser_no;
        }

        public void setDev_ser_no(String dev_ser_no) {
            this.dev_ser_no = dev_ser_no;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // enabled is stored as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
            dest.writeInt(this.duration);
            dest.writeInt(this.speed);
            dest.writeString(this.dev_ser_no);
            dest.writeInt(this.turnon_temp);
        }

        public Command_valueEntity() {
        }

        protected Command_valueEntity(Parcel in) {
            // Any nonzero byte reads back as true, so a written 1 restores true and a written 0
            // restores false.
            this.enabled = in.readByte() != 0;
            this.duration = in.readInt();
            this.speed = in.readInt();
            this.dev_ser_no = in.readString();
            this.turnon_temp = in.readInt();
        }

        public static final Creator<Command_valueEntity> CREATOR = new Creator<Command_valueEntity>() {
            @Override
            public Command_valueEntity createFromParcel(Parcel source) {
                return new Command_valueEntity(source);
            }

            @Override
            public Command_valueEntity[] newArray(int size) {
                return new Command_valueEntity[size];
            }
        };
    }
}
