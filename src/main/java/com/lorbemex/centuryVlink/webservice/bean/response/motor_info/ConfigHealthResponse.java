/*
 * Holds a motor health snapshot as a plain mutable bean. The outer object only wraps a single
 * DataEntity, and every reading lives in that nested class behind a getter and setter pair.
 * Nothing here computes or checks values: each setter stores exactly what it is given and each
 * getter hands back the stored value. Whatever populates the object therefore decides the meaning
 * and range of each number.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

public class ConfigHealthResponse
{
    /**
     * Stays null until setData is called, so callers reading a freshly built response must check
     * getData before dereferencing it.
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
     * Static nested class, so instances can be created without an enclosing ConfigHealthResponse
     * and attached later through setData. Counters, voltages and temperatures are kept as int,
     * while identifiers, the status and the date are kept as String with no parsing.
     */
    public static class DataEntity
    {
        /**
         * Every int field starts at 0 when never set, so a reading of 0 cannot be told apart from
         * a value that was never supplied.
         */
        private int igbtoverTemp;
        private int health;
        private int lowPower;
        private int totalFaults;
        /**
         * Kept as raw text with no date parsing or format check here, and null until set.
         */
        private String healthDate;
        private String devSerNo;
        private int mainsVoltage;
        /**
         * Free text with no fixed set of values enforced in this class; null until setStatus is
         * called.
         */
        private String status;
        private int speed;
        private int dcvoltage;
        private int hwoverCurrent;
        private int runTimeHours;
        private int lossOfPhase;
        private int swoverCurrent;
        private int overVoltage;
        private int underVoltage;
        private int poweredHours;
        /**
         * Stored and returned exactly as given, with no validation, so it travels wherever the
         * bean does.
         */
        private String devAccessCode;
        private int startUpFailure;
        private int igbttemp;
        private int outputCurrent;
        private String modelNo;

        /**
         * The accessors below all follow one pattern: getX returns field x unchanged and setX
         * overwrites it with no bounds check. Negative or out-of-range numbers therefore pass
         * straight through.
         */
        public int getSwoverCurrent() {
            return swoverCurrent;
        }

        public void setSwoverCurrent(int swoverCurrent) {
            this.swoverCurrent = swoverCurrent;
        }

        public String getModelNo() {
            return modelNo;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public int getLossOfPhase() {
            return lossOfPhase;
        }

        public void setLossOfPhase(int lossOfPhase) {
            this.lossOfPhase = lossOfPhase;
        }

        public int getStartUpFailure() {
            return startUpFailure;
        }

        public void setStartUpFailure(int startUpFailure) {
            this.startUpFailure = startUpFailure;
        }

        public int getUnderVoltage() {
            return underVoltage;
        }

        public void setUnderVoltage(int underVoltage) {
            this.underVoltage = underVoltage;
        }

        public int getDcvoltage() {
            return dcvoltage;
        }

        public void setDcvoltage(int dcvoltage) {
            this.dcvoltage = dcvoltage;
        }

        public int getRunTimeHours() {
            return runTimeHours;
        }

        public void setRunTimeHours(int runTimeHours) {
            this.runTimeHours = runTimeHours;
        }

        public String getDevAccessCode() {
            return devAccessCode;
        }

        public void setDevAccessCode(String devAccessCode) {
            this.devAccessCode = devAccessCode;
        }

        public int getHwoverCurrent()
        {
            return this.hwoverCurrent;
        }

        public void setHwoverCurrent(int hwoverCurrent)
        {
            this.hwoverCurrent = hwoverCurrent;
        }

        public int getOutputCurrent()
        {
            return this.outputCurrent;
        }

        public void setOutputCurrent(int outputCurrent)
        {
            this.outputCurrent = outputCurrent;
        }

        public int getPoweredHours()
        {
            return this.poweredHours;
        }

        public void setPoweredHours(int poweredHours)
        {
            this.poweredHours = poweredHours;
        }

        /**
         * Stored independently of the per-fault counters in this class, so nothing keeps it in
         * step with them; a caller changing one must update the others itself.
         */
        public int getTotalFaults()
        {
            return this.totalFaults;
        }

        public void setTotalFaults(int totalFaults)
        {
            this.totalFaults = totalFaults;
        }

        public int getIgbtoverTemp()
        {
            return this.igbtoverTemp;
        }

        public void setIgbtoverTemp(int igbtoverTemp)
        {
            this.igbtoverTemp = igbtoverTemp;
        }

        public int getHealth()
        {
            return this.health;
        }

        public void setHealth(int health)
        {
            this.health = health;
        }

        public String getHealthDate()
        {
            return this.healthDate;
        }

        public void setHealthDate(String healthDate)
        {
            this.healthDate = healthDate;
        }

        public int getIgbttemp()
        {
            return this.igbttemp;
        }

        public void setIgbttemp(int igbttemp)
        {
            this.igbttemp = igbttemp;
        }

        public int getLowPower()
        {
            return this.lowPower;
        }

        public void setLowPower(int lowPower)
        {
            this.lowPower = lowPower;
        }

        public int getMainsVoltage()
        {
            return this.mainsVoltage;
        }

        public void setMainsVoltage(int mainsVoltage)
        {
            this.mainsVoltage = mainsVoltage;
        }

        public String getStatus()
        {
            return this.status;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public int getSpeed()
        {
            return this.speed;
        }

        public void setSpeed(int speed)
        {
            this.speed = speed;
        }

        public String getDevSerNo()
        {
            return this.devSerNo;
        }

        public void setDevSerNo(String devSerNo)
        {
            this.devSerNo = devSerNo;
        }

        public int getOverVoltage() {
            return overVoltage;
        }

        public void setOverVoltage(int overVoltage) {
            this.overVoltage = overVoltage;
        }
    }
}
