/*
 * Maps one motor health report into a tree of plain holders: the outer object carries only data,
 * and DataEntity points to one holder per section plus a list of schedule cycles. Nothing is
 * computed or checked; every value is stored as it arrived, and every getter returns the stored
 * reference itself. Readers go down through data, then the section, then the value, and must test
 * each level for null, because unboxing a missing Long, Double or Boolean throws
 * NullPointerException.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

import java.util.List;

/**
 * Full health report for one seqNo of MotorInfo/HealthDetail. Numbers are boxed, so a key missing
 * from the payload stays null instead of reading as 0.
 */
public class HealthDetailResponseBean
{
    /**
     * Stays null unless set, so check getData() before reaching into any section.
     */
    private DataEntity data;

    public DataEntity getData()
    {
        return this.data;
    }

    public void setData(DataEntity data)
    {
        this.data = data;
    }

    /**
     * One health report. healthDate is the raw UTC text of the report time; the sections below
     * are null when the report lacks them.
     */
    public static class DataEntity
    {
        /**
         * Kept as text, so date arithmetic or local-time display must parse it first, and a
         * malformed value only shows up at that point, not during mapping.
         */
        private String healthDate;
        private String waName;
        /**
         * Free text, not an enum: compare it with equals against the exact strings sent, because
         * no mapping to constants happens here.
         */
        private String healthStatus;
        /**
         * The sections are independent: one being null says nothing about the others, so test each
         * one before use.
         */
        private FaultHistoryEntity faultHistory;
        private UserDetailEntity userDetail;
        private PoolInfoEntity poolInfo;
        private MotorDetailEntity motorDetail;
        private StatusDuringTestEntity statusDuringTest;
        /**
         * One ScheduleEntity per cycle, in the order the reply lists them; it may be null or
         * empty, and the getter returns this same list, so edits made through it change the
         * report.
         */
        private List<ScheduleEntity> schedule;
        private PrimingEntity priming;
        private FreezeProtectionEntity freezeProtection;

        public String getHealthDate()
        {
            return this.healthDate;
        }

        public void setHealthDate(String healthDate)
        {
            this.healthDate = healthDate;
        }

        public String getWaName()
        {
            return this.waName;
        }

        public void setWaName(String waName)
        {
            this.waName = waName;
        }

        public String getHealthStatus()
        {
            return this.healthStatus;
        }

        public void setHealthStatus(String healthStatus)
        {
            this.healthStatus = healthStatus;
        }

        public FaultHistoryEntity getFaultHistory()
        {
            return this.faultHistory;
        }

        public void setFaultHistory(FaultHistoryEntity faultHistory)
        {
            this.faultHistory = faultHistory;
        }

        public UserDetailEntity getUserDetail()
        {
            return this.userDetail;
        }

        public void setUserDetail(UserDetailEntity userDetail)
        {
            this.userDetail = userDetail;
        }

        public PoolInfoEntity getPoolInfo()
        {
            return this.poolInfo;
        }

        public void setPoolInfo(PoolInfoEntity poolInfo)
        {
            this.poolInfo = poolInfo;
        }

        public MotorDetailEntity getMotorDetail()
        {
            return this.motorDetail;
        }

        public void setMotorDetail(MotorDetailEntity motorDetail)
        {
            this.motorDetail = motorDetail;
        }

        public StatusDuringTestEntity getStatusDuringTest()
        {
            return this.statusDuringTest;
        }

        public void setStatusDuringTest(StatusDuringTestEntity statusDuringTest)
        {
            this.statusDuringTest = statusDuringTest;
        }

        public List<ScheduleEntity> getSchedule()
        {
            return this.schedule;
        }

        public void setSchedule(List<ScheduleEntity> schedule)
        {
            this.schedule = schedule;
        }

        public PrimingEntity getPriming()
        {
            return this.priming;
        }

        public void setPriming(PrimingEntity priming)
        {
            this.priming = priming;
        }

        public FreezeProtectionEntity getFreezeProtection()
        {
            return this.freezeProtection;
        }

        public void setFreezeProtection(FreezeProtectionEntity freezeProtection)
        {
            this.freezeProtection = freezeProtection;
        }
    }

    /**
     * Fault counters since installation.
     */
    public static class FaultHistoryEntity
    {
        /**
         * Stored as sent; the class keeps no link between this total and the seven per-cause
         * counters below, and nothing here adds them up.
         */
        private Long totalFaults;
        /**
         * hwoverCurrent and swoverCurrent are separate counters, and this class does not fold
         * either into the other.
         */
        private Long hwoverCurrent;
        private Long igbtoverTemp;
        private Long lowPower;
        private Long overVoltage;
        private Long startUpFailure;
        private Long swoverCurrent;
        private Long underVoltage;

        /**
         * Returns the boxed value, so long n = getTotalFaults() throws NullPointerException when
         * the key was missing.
         */
        public Long getTotalFaults()
        {
            return this.totalFaults;
        }

        public void setTotalFaults(Long totalFaults)
        {
            this.totalFaults = totalFaults;
        }

        public Long getHwoverCurrent()
        {
            return this.hwoverCurrent;
        }

        public void setHwoverCurrent(Long hwoverCurrent)
        {
            this.hwoverCurrent = hwoverCurrent;
        }

        public Long getIgbtoverTemp()
        {
            return this.igbtoverTemp;
        }

        public void setIgbtoverTemp(Long igbtoverTemp)
        {
            this.igbtoverTemp = igbtoverTemp;
        }

        public Long getLowPower()
        {
            return this.lowPower;
        }

        public void setLowPower(Long lowPower)
        {
            this.lowPower = lowPower;
        }

        public Long getOverVoltage()
        {
            return this.overVoltage;
        }

        public void setOverVoltage(Long overVoltage)
        {
            this.overVoltage = overVoltage;
        }

        public Long getStartUpFailure()
        {
            return this.startUpFailure;
        }

        public void setStartUpFailure(Long startUpFailure)
        {
            this.startUpFailure = startUpFailure;
        }

        public Long getSwoverCurrent()
        {
            return this.swoverCurrent;
        }

        public void setSwoverCurrent(Long swoverCurrent)
        {
            this.swoverCurrent = swoverCurrent;
        }

        public Long getUnderVoltage()
        {
            return this.underVoltage;
        }

        public void setUnderVoltage(Long underVoltage)
        {
            this.underVoltage = underVoltage;
        }
    }

    /**
     * Owner of the adapter as stored with the report.
     */
    public static class UserDetailEntity
    {
        private String address;
        private String city;
        /**
         * Only this section holds an email; UserData has no such field.
         */
        private String email;
        private String firstName;
        private String lastName;
        /**
         * Numeric here but text in UserData, so it must be converted before display;
         * String.valueOf(getPhoneNo()) gives "null" for a missing value rather than an empty
         * string.
         */
        private Long phoneNo;
        private String state;
        /**
         * Text, unlike phoneNo, so it keeps the exact characters sent, leading zeros included.
         */
        private String zipCode;

        public String getAddress()
        {
            return this.address;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public String getCity()
        {
            return this.city;
        }

        public void setCity(String city)
        {
            this.city = city;
        }

        public String getEmail()
        {
            return this.email;
        }

        public void setEmail(String email)
        {
            this.email = email;
        }

        public String getFirstName()
        {
            return this.firstName;
        }

        public void setFirstName(String firstName)
        {
            this.firstName = firstName;
        }

        public String getLastName()
        {
            return this.lastName;
        }

        public void setLastName(String lastName)
        {
            this.lastName = lastName;
        }

        public Long getPhoneNo()
        {
            return this.phoneNo;
        }

        public void setPhoneNo(Long phoneNo)
        {
            this.phoneNo = phoneNo;
        }

        public String getState()
        {
            return this.state;
        }

        public void setState(String state)
        {
            this.state = state;
        }

        public String getZipCode()
        {
            return this.zipCode;
        }

        public void setZipCode(String zipCode)
        {
            this.zipCode = zipCode;
        }
    }

    /**
     * poolType is an index into the pool type labels.
     */
    public static class PoolInfoEntity
    {
        /**
         * A Double, so a rating such as 1.5 keeps its fraction; MotorDetailEntity.motorHPRating is
         * a String, so the two cannot be compared without parsing.
         */
        private Double horsePower;
        private Double poolSize;
        /**
         * Boxed: check for null, convert with intValue(), and keep 0 <= index < labels.length
         * before indexing. For example, with three labels the value 3 would throw
         * ArrayIndexOutOfBoundsException.
         */
        private Long poolType;

        public Double getHorsePower()
        {
            return this.horsePower;
        }

        public void setHorsePower(Double horsePower)
        {
            this.horsePower = horsePower;
        }

        public Double getPoolSize()
        {
            return this.poolSize;
        }

        public void setPoolSize(Double poolSize)
        {
            this.poolSize = poolSize;
        }

        public Long getPoolType()
        {
            return this.poolType;
        }

        public void setPoolType(Long poolType)
        {
            this.poolType = poolType;
        }
    }

    /**
     * Motor and control identification, with life and run time in hours.
     */
    public static class MotorDetailEntity
    {
        private String controlModelNo;
        private String controlSerNo;
        /**
         * Kept as text, so ordering versions needs parsing: String.compareTo goes character by
         * character, and "1.10".compareTo("1.9") is negative because '1' sorts before '9'.
         */
        private String controlSwVersion;
        /**
         * lifeTime and runTime share the unit of hours, so a display in days divides by 24; for
         * example, 4800 gives 200.
         */
        private Long lifeTime;
        /**
         * A Long rather than a Boolean, so read it as a number, not as a flag.
         */
        private Long lossOfPhase;
        private String modelNo;
        private String motorHPRating;
        private Long runTime;
        /**
         * A second version string beside controlSwVersion; the two are independent fields and may
         * hold different values.
         */
        private String uiswversion;

        public String getControlModelNo()
        {
            return this.controlModelNo;
        }

        public void setControlModelNo(String controlModelNo)
        {
            this.controlModelNo = controlModelNo;
        }

        public String getControlSerNo()
        {
            return this.controlSerNo;
        }

        public void setControlSerNo(String controlSerNo)
        {
            this.controlSerNo = controlSerNo;
        }

        public String getControlSwVersion()
        {
            return this.controlSwVersion;
        }

        public void setControlSwVersion(String controlSwVersion)
        {
            this.controlSwVersion = controlSwVersion;
        }

        public Long getLifeTime()
        {
            return this.lifeTime;
        }

        public void setLifeTime(Long lifeTime)
        {
            this.lifeTime = lifeTime;
        }

        public Long getLossOfPhase()
        {
            return this.lossOfPhase;
        }

        public void setLossOfPhase(Long lossOfPhase)
        {
            this.lossOfPhase = lossOfPhase;
        }

        public String getModelNo()
        {
            return this.modelNo;
        }

        public void setModelNo(String modelNo)
        {
            this.modelNo = modelNo;
        }

        public String getMotorHPRating()
        {
            return this.motorHPRating;
        }

        public void setMotorHPRating(String motorHPRating)
        {
            this.motorHPRating = motorHPRating;
        }

        public Long getRunTime()
        {
            return this.runTime;
        }

        public void setRunTime(Long runTime)
        {
            this.runTime = runTime;
        }

        public String getUiswversion()
        {
            return this.uiswversion;
        }

        public void setUiswversion(String uiswversion)
        {
            this.uiswversion = uiswversion;
        }
    }

    /**
     * Readings taken while the report was made.
     */
    public static class StatusDuringTestEntity
    {
        /**
         * Every reading except status is a whole-number Long.
         */
        private Long dcvoltage;
        private Long igbttemp;
        private Long mainsVoltage;
        private Long outputCurrent;
        /**
         * The same field name appears in ScheduleEntity, PrimingEntity and FreezeProtectionEntity,
         * each time as its own Long.
         */
        private Long speed;
        /**
         * Text stored as sent, kept separately from DataEntity.healthStatus; nothing here ties the
         * two together.
         */
        private String status;

        public Long getDcvoltage()
        {
            return this.dcvoltage;
        }

        public void setDcvoltage(Long dcvoltage)
        {
            this.dcvoltage = dcvoltage;
        }

        public Long getIgbttemp()
        {
            return this.igbttemp;
        }

        public void setIgbttemp(Long igbttemp)
        {
            this.igbttemp = igbttemp;
        }

        public Long getMainsVoltage()
        {
            return this.mainsVoltage;
        }

        public void setMainsVoltage(Long mainsVoltage)
        {
            this.mainsVoltage = mainsVoltage;
        }

        public Long getOutputCurrent()
        {
            return this.outputCurrent;
        }

        public void setOutputCurrent(Long outputCurrent)
        {
            this.outputCurrent = outputCurrent;
        }

        public Long getSpeed()
        {
            return this.speed;
        }

        public void setSpeed(Long speed)
        {
            this.speed = speed;
        }

        public String getStatus()
        {
            return this.status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }
    }

    /**
     * One schedule cycle; start and stop are minutes after midnight, aux1 is "On" or "Off".
     */
    public static class ScheduleEntity
    {
        /**
         * Text, not a Boolean: test it with "On".equals(aux1), which is false both for null and
         * for "Off".
         */
        private String aux1;
        /**
         * This number and the entry's position in the list are not tied together here, so find a
         * cycle by this value rather than by its index.
         */
        private Long cycle;
        private Long speed;
        /**
         * For example, startTime 480 gives 480 / 60 = 8 and 480 % 60 = 0, so 08:00; stopTime 1050
         * gives 17:30.
         */
        private Long startTime;
        private Long stopTime;

        public String getAux1()
        {
            return this.aux1;
        }

        public void setAux1(String aux1)
        {
            this.aux1 = aux1;
        }

        public Long getCycle()
        {
            return this.cycle;
        }

        public void setCycle(Long cycle)
        {
            this.cycle = cycle;
        }

        public Long getSpeed()
        {
            return this.speed;
        }

        public void setSpeed(Long speed)
        {
            this.speed = speed;
        }

        public Long getStartTime()
        {
            return this.startTime;
        }

        public void setStartTime(Long startTime)
        {
            this.startTime = startTime;
        }

        public Long getStopTime()
        {
            return this.stopTime;
        }

        public void setStopTime(Long stopTime)
        {
            this.stopTime = stopTime;
        }
    }

    /**
     * Priming setting at report time.
     */
    public static class PrimingEntity
    {
        private Long duration;
        private Long speed;
        /**
         * Boxed Boolean: if (getStatus()) throws NullPointerException when the key was missing,
         * while Boolean.TRUE.equals(getStatus()) simply yields false for null.
         */
        private Boolean status;

        public Long getDuration()
        {
            return this.duration;
        }

        public void setDuration(Long duration)
        {
            this.duration = duration;
        }

        public Long getSpeed()
        {
            return this.speed;
        }

        public void setSpeed(Long speed)
        {
            this.speed = speed;
        }

        public Boolean getStatus()
        {
            return this.status;
        }

        public void setStatus(Boolean status)
        {
            this.status = status;
        }
    }

    /**
     * Freeze protection setting at report time.
     */
    public static class FreezeProtectionEntity
    {
        /**
         * The fields mirror PrimingEntity with turnOnTemp added, but the two classes share no
         * type, so code written for one does not accept the other.
         */
        private Long duration;
        private Long speed;
        private Boolean status;
        /**
         * Boxed Long, so a comparison such as reading <= getTurnOnTemp() unboxes it and throws
         * when it is null; check it first.
         */
        private Long turnOnTemp;

        public Long getDuration()
        {
            return this.duration;
        }

        public void setDuration(Long duration)
        {
            this.duration = duration;
        }

        public Long getSpeed()
        {
            return this.speed;
        }

        public void setSpeed(Long speed)
        {
            this.speed = speed;
        }

        public Boolean getStatus()
        {
            return this.status;
        }

        public void setStatus(Boolean status)
        {
            this.status = status;
        }

        public Long getTurnOnTemp()
        {
            return this.turnOnTemp;
        }

        public void setTurnOnTemp(Long turnOnTemp)
        {
            this.turnOnTemp = turnOnTemp;
        }
    }
}
