/*
 * Carries a setup response as a tree of Android Parcelable beans so it can travel through a
 * Parcel. The outer bean wraps one DataEntity, which holds a list of AuxiliaryEntity items plus
 * one ServiceModeEntity, one FreezeProtectionEntity and one PrimingEntity. Each class writes its
 * fields in a fixed order in writeToParcel and reads them back in the same order in its protected
 * Parcel constructor, which its static CREATOR calls. Writing starts at the outer bean and
 * recurses into the nested beans; reading follows the same path through class loaders and CREATOR
 * fields. Setters replace fields directly and check nothing.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.setup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SetUpResponseBean implements Parcelable {
    /**
     * The only state the outer bean parcels; it may be null, since writeParcelable records a null
     * marker and readParcelable then returns null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Groups the four setup sections, and its parcel layout puts them in a fixed sequence: the
     * auxiliary list first, then service mode, freeze protection and priming, each as a nested
     * Parcelable.
     */
    public static class DataEntity implements Parcelable {

        /**
         * A null list and an empty list come back differently: writeTypedList records null as
         * length -1, so createTypedArrayList returns null rather than an empty list.
         */
        private List<AuxiliaryEntity> auxiliary;
        private ServiceModeEntity serviceMode;
        private FreezeProtectionEntity freezeProtection;
        private PrimingEntity priming;

        public List<AuxiliaryEntity> getAuxiliary() {
            return auxiliary;
        }

        public void setAuxiliary(List<AuxiliaryEntity> auxiliary) {
            this.auxiliary = auxiliary;
        }

        public ServiceModeEntity getServiceMode() {
            return serviceMode;
        }

        public void setServiceMode(ServiceModeEntity serviceMode) {
            this.serviceMode = serviceMode;
        }

        public FreezeProtectionEntity getFreezeProtection() {
            return freezeProtection;
        }

        public void setFreezeProtection(FreezeProtectionEntity freezeProtection) {
            this.freezeProtection = freezeProtection;
        }

        public PrimingEntity getPriming() {
            return priming;
        }

        public void setPriming(PrimingEntity priming) {
            this.priming = priming;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor; the nested beans return 0 for
            // the same reason.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // List elements are written without their class names, which is why the constructor
            // must read them back with AuxiliaryEntity.CREATOR rather than a class loader.
            dest.writeTypedList(this.auxiliary);
            // writeParcelable also records each object's class name so the reader can find its
            // CREATOR; the caller's flags are passed on to the nested bean.
            dest.writeParcelable(this.serviceMode, flags);
            dest.writeParcelable(this.freezeProtection, flags);
            dest.writeParcelable(this.priming, flags);
        }

        public DataEntity() {
        }

        /**
         * Reads in exactly the write order; swapping any two reads would hand one entity's bytes
         * to another's constructor and misread everything after it.
         */
        protected DataEntity(Parcel in) {
            this.auxiliary = in.createTypedArrayList(AuxiliaryEntity.CREATOR);
            // The class loader lets readParcelable resolve the class name written earlier and
            // reach that class's CREATOR.
            this.serviceMode = in.readParcelable(ServiceModeEntity.class.getClassLoader());
            this.freezeProtection = in.readParcelable(FreezeProtectionEntity.class.getClassLoader());
            this.priming = in.readParcelable(PrimingEntity.class.getClassLoader());
        }

        /**
         * The Parcel reader looks up this public static field by name to rebuild instances and
         * arrays, so renaming or removing it stops unparcelling.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    /**
     * One auxiliary entry made of five ints and three strings; unlike the other sections, its
     * speed is a String.
     */
    public static class AuxiliaryEntity implements Parcelable {
        private int maxRunTime;
        private String speed;
        private int stopTime;
        private int startTime;
        private int auxMode;
        private String auxName;
        private String devSerNo;
        private int auxNo;

        public int getAuxNo() {
            return auxNo;
        }

        public void setAuxNo(int auxNo) {
            this.auxNo = auxNo;
        }

        public int getMaxRunTime() {
            return maxRunTime;
        }

        public void setMaxRunTime(int maxRunTime) {
            this.maxRunTime = maxRunTime;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getStopTime() {
            return stopTime;
        }

        public void setStopTime(int stopTime) {
            this.stopTime = stopTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getAuxMode() {
            return auxMode;
        }

        public void setAuxMode(int auxMode) {
            this.auxMode = auxMode;
        }

        public String getAuxName() {
            return auxName;
        }

        public void setAuxName(String auxName) {
            this.auxName = auxName;
        }

        public String getDevSerNo() {
            return devSerNo;
        }

        public void setDevSerNo(String devSerNo) {
            this.devSerNo = devSerNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the whole layout, because the Parcel stores no field
            // names. For example, maxRunTime is written first, so it must also be the first value
            // read. A new field has to go at the same position here and in the constructor.
            dest.writeInt(this.maxRunTime);
            dest.writeString(this.speed);
            dest.writeInt(this.stopTime);
            dest.writeInt(this.startTime);
            dest.writeInt(this.auxMode);
            dest.writeString(this.auxName);
            dest.writeString(this.devSerNo);
            dest.writeInt(this.auxNo);
        }

        public AuxiliaryEntity() {
        }

        /**
         * Mirrors writeToParcel field for field; a string written as null is read back as null.
         */
        protected AuxiliaryEntity(Parcel in) {
            this.maxRunTime = in.readInt();
            this.speed = in.readString();
            this.stopTime = in.readInt();
            this.startTime = in.readInt();
            this.auxMode = in.readInt();
            this.auxName = in.readString();
            this.devSerNo = in.readString();
            this.auxNo = in.readInt();
        }

        public static final Creator<AuxiliaryEntity> CREATOR = new Creator<AuxiliaryEntity>() {
            @Override
            public AuxiliaryEntity createFromParcel(Parcel source) {
                return new AuxiliaryEntity(source);
            }

            @Override
            public AuxiliaryEntity[] newArray(int size) {
                return new AuxiliaryEntity[size];
            }
        };
    }

    /**
     * Service mode section: two ints and a string, written in the order speed, duration, devSerNo.
     */
    public static class ServiceModeEntity implements Parcelable {
        private int speed;
        private int duration;
        private String devSerNo;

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

        public String getDevSerNo() {
            return devSerNo;
        }

        public void setDevSerNo(String devSerNo) {
            this.devSerNo = devSerNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Here speed is an int, so it is parcelled with writeInt, not writeString as in
            // AuxiliaryEntity.
            dest.writeInt(this.speed);
            dest.writeInt(this.duration);
            dest.writeString(this.devSerNo);
        }

        public ServiceModeEntity() {
        }

        /**
         * Reads the three fields in the same order writeToParcel wrote them, or duration and speed
         * would swap.
         */
        protected ServiceModeEntity(Parcel in) {
            this.speed = in.readInt();
            this.duration = in.readInt();
            this.devSerNo = in.readString();
        }

        public static final Creator<ServiceModeEntity> CREATOR = new Creator<ServiceModeEntity>() {
            @Override
            public ServiceModeEntity createFromParcel(Parcel source) {
                return new ServiceModeEntity(source);
            }

            @Override
            public ServiceModeEntity[] newArray(int size) {
                return new ServiceModeEntity[size];
            }
        };
    }

    /**
     * Freeze protection section: three ints, a boolean and a string.
     */
    public static class FreezeProtectionEntity implements Parcelable {
        private int speed;
        private int duration;
        private int turnOnTemp;
        private boolean enabled;
        private String devSerNo;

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

        public int getTurnOnTemp() {
            return turnOnTemp;
        }

        public void setTurnOnTemp(int turnOnTemp) {
            this.turnOnTemp = turnOnTemp;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getDevSerNo() {
            return devSerNo;
        }

        public void setDevSerNo(String devSerNo) {
            this.devSerNo = devSerNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.speed);
            dest.writeInt(this.duration);
            dest.writeInt(this.turnOnTemp);
            // Parcel has no boolean writer used here, so enabled is stored as one byte: 1 for
            // true, 0 for false.
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.devSerNo);
        }

        public FreezeProtectionEntity() {
        }

        protected FreezeProtectionEntity(Parcel in) {
            this.speed = in.readInt();
            this.duration = in.readInt();
            this.turnOnTemp = in.readInt();
            // Any non-zero byte becomes true, so the 1 written for true reads back as true and 0
            // as false.
            this.enabled = in.readByte() != 0;
            this.devSerNo = in.readString();
        }

        public static final Creator<FreezeProtectionEntity> CREATOR = new Creator<FreezeProtectionEntity>() {
            @Override
            public FreezeProtectionEntity createFromParcel(Parcel source) {
                return new FreezeProtectionEntity(source);
            }

            @Override
            public FreezeProtectionEntity[] newArray(int size) {
                return new FreezeProtectionEntity[size];
            }
        };
    }

    /**
     * Priming section: two ints, then a boolean flag, then a string.
     */
    public static class PrimingEntity implements Parcelable {
        private int duration;
        private int speed;
        private boolean setting;
        private String devSerNo;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public boolean getSetting() {
            return setting;
        }

        public void setSetting(boolean setting) {
            this.setting = setting;
        }

        public String getDevSerNo() {
            return devSerNo;
        }

        public void setDevSerNo(String devSerNo) {
            this.devSerNo = devSerNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Here duration is written before speed, the reverse of the other sections, and the
            // constructor follows this same order.
            dest.writeInt(this.duration);
            dest.writeInt(this.speed);
            // setting takes the third slot as a single byte, between speed and devSerNo; the
            // constructor reads it at the same slot.
            dest.writeByte(this.setting ? (byte) 1 : (byte) 0);
            dest.writeString(this.devSerNo);
        }

        public PrimingEntity() {
        }

        protected PrimingEntity(Parcel in) {
            this.duration = in.readInt();
            this.speed = in.readInt();
            this.setting = in.readByte() != 0;
            this.devSerNo = in.readString();
        }

        public static final Creator<PrimingEntity> CREATOR = new Creator<PrimingEntity>() {
            @Override
            public PrimingEntity createFromParcel(Parcel source) {
                return new PrimingEntity(source);
            }

            @Override
            public PrimingEntity[] newArray(int size) {
                return new PrimingEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the data field. If data is null, a null marker is written and the reader
        // rebuilds the bean with a null data.
        dest.writeParcelable(this.data, flags);
    }

    public SetUpResponseBean() {
    }

    protected SetUpResponseBean(Parcel in) {
        // Uses DataEntity's class loader so the class name stored by writeParcelable can be
        // resolved back to DataEntity.CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Entry point for rebuilding the whole tree; it calls the Parcel constructor, which then reads
     * each nested bean in turn.
     */
    public static final Creator<SetUpResponseBean> CREATOR = new Creator<SetUpResponseBean>() {
        @Override
        public SetUpResponseBean createFromParcel(Parcel source) {
            return new SetUpResponseBean(source);
        }

        @Override
        public SetUpResponseBean[] newArray(int size) {
            return new SetUpResponseBean[size];
        }
    };
}
