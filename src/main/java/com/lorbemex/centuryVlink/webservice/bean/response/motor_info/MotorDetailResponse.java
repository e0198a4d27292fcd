/*
 * A plain bean for the motor name-plate answer: the outer object exposes only data, and DataEntity
 * carries devSerNo beside model, manufacturer and horse power, each read and written through its
 * own getter and setter with no checks or conversion.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

/**
 * Motor name plate: model, manufacturer and horse power of the motor behind the adapter.
 */
public class MotorDetailResponse
{
    /**
     * Stays null until setData is called, so callers must check it before reading any plate value.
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
     * Static nested, so it can be created without a MotorDetailResponse instance.
     */
    public static class DataEntity
    {
        private String devSerNo;
        /**
         * A double, so fractional ratings such as 1.5 are kept exactly as given; when never set it
         * reads 0.0.
         */
        private double horsePower;
        private String manufacturer;
        private String modelNo;

        public String getDevSerNo()
        {
            return this.devSerNo;
        }

        public void setDevSerNo(String devSerNo)
        {
            this.devSerNo = devSerNo;
        }

        public double getHorsePower()
        {
            return this.horsePower;
        }

        public void setHorsePower(double horsePower)
        {
            this.horsePower = horsePower;
        }

        public String getManufacturer()
        {
            return this.manufacturer;
        }

        public void setManufacturer(String manufacturer)
        {
            this.manufacturer = manufacturer;
        }

        public String getModelNo()
        {
            return this.modelNo;
        }

        public void setModelNo(String modelNo)
        {
            this.modelNo = modelNo;
        }
    }
}
