/*
 * Serializable shipping record: a shipping_name, a LogisticCode and a list of TracesBean, each
 * trace holding an AcceptStation and an AcceptTime string.
 */
package com.zalronix.jnb.entity;

import java.io.Serializable;
import java.util.List;

public class ExpressBean implements Serializable {
    private String shipping_name;
    private String LogisticCode;
    private List<TracesBean> Traces;

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    /**
     * Returns the stored trace list as it is, or null if it was never set; the traces stay in the
     * order they were set in.
     */
    public List<TracesBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<TracesBean> Traces) {
        this.Traces = Traces;
    }

    public static class TracesBean implements Serializable {
        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }
    }
}
