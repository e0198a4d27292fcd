/*
 * Holds one device health record as a flat bean with no wrapper object. It has twenty-two fields,
 * seventeen int and five String, each with a getter that returns it and a setter that replaces it.
 * Unlike ConfigHealthResponse, the values sit directly on this class under short field names. Code
 * moving data between the two must pair the fields up itself, since nothing here converts one into
 * the other.
 */
package com.lorbemex.centuryVlink.webservice.bean.response.motor_info;

public class GetDeviceConfigHealthResponse
{
    /**
     * Short names are used as they are and carry no annotation, so the accessor names follow them
     * exactly, as getMv and setMv do.
     */
    private int mv;
    private int oc;
    private int igbtt;
    private int dcv;
    private int speed;
    /**
     * Kept as text with no set of allowed values enforced; null until set, like the other String
     * fields.
     */
    private String status;
    private int lowpow;
    private int phase;
    private int startfail;
    private int ov;
    private int uv;
    private int igbtot;
    private int swoc;
    private int hwoc;
    /**
     * Int fields such as this one default to 0, so an unset count reads the same as a real zero.
     */
    private int flts;
    private int rhrs;
    private int phrs;
    private String mtrser;
    private String mdl;
    /**
     * Stored with no range check, so any value the setter receives, negative included, is returned
     * unchanged by getHealth.
     */
    private int health;
    private String devser;
    /**
     * Plain String with no parsing, so its format depends entirely on what is passed to setDate.
     */
    private String date;

    public int getMv()
    {
        return this.mv;
    }

    public void setMv(int mv)
    {
        this.mv = mv;
    }

    public int getOc()
    {
        return this.oc;
    }

    public void setOc(int oc)
    {
        this.oc = oc;
    }

    public int getIgbtt()
    {
        return this.igbtt;
    }

    public void setIgbtt(int igbtt)
    {
        this.igbtt = igbtt;
    }

    public int getDcv()
    {
        return this.dcv;
    }

    public void setDcv(int dcv)
    {
        this.dcv = dcv;
    }

    public int getSpeed()
    {
        return this.speed;
    }

    public void setSpeed(int speed)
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

    public int getLowpow()
    {
        return this.lowpow;
    }

    public void setLowpow(int lowpow)
    {
        this.lowpow = lowpow;
    }

    public int getPhase()
    {
        return this.phase;
    }

    public void setPhase(int phase)
    {
        this.phase = phase;
    }

    public int getStartfail()
    {
        return this.startfail;
    }

    public void setStartfail(int startfail)
    {
        this.startfail = startfail;
    }

    public int getOv()
    {
        return this.ov;
    }

    public void setOv(int ov)
    {
        this.ov = ov;
    }

    public int getUv()
    {
        return this.uv;
    }

    public void setUv(int uv)
    {
        this.uv = uv;
    }

    public int getIgbtot()
    {
        return this.igbtot;
    }

    public void setIgbtot(int igbtot)
    {
        this.igbtot = igbtot;
    }

    public int getSwoc()
    {
        return this.swoc;
    }

    public void setSwoc(int swoc)
    {
        this.swoc = swoc;
    }

    public int getHwoc()
    {
        return this.hwoc;
    }

    public void setHwoc(int hwoc)
    {
        this.hwoc = hwoc;
    }

    public int getFlts()
    {
        return this.flts;
    }

    public void setFlts(int flts)
    {
        this.flts = flts;
    }

    public int getRhrs()
    {
        return this.rhrs;
    }

    public void setRhrs(int rhrs)
    {
        this.rhrs = rhrs;
    }

    public int getPhrs()
    {
        return this.phrs;
    }

    public void setPhrs(int phrs)
    {
        this.phrs = phrs;
    }

    public String getMtrser()
    {
        return this.mtrser;
    }

    public void setMtrser(String mtrser)
    {
        this.mtrser = mtrser;
    }

    public String getMdl()
    {
        return this.mdl;
    }

    public void setMdl(String mdl)
    {
        this.mdl = mdl;
    }

    public int getHealth()
    {
        return this.health;
    }

    public void setHealth(int health)
    {
        this.health = health;
    }

    public String getDevser()
    {
        return this.devser;
    }

    public void setDevser(String devser)
    {
        this.devser = devser;
    }

    public String getDate()
    {
        return this.date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }
}
