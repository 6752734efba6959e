/*
 * JSON reply with a result code, a message and up to three data strings; the controller tests show
 * unset fields left out of the JSON.
 */
package com.altanor.sap.model;

public class SAPInsertMessage {

    /**
     * An int, so it reads 0 when never set.
     */
    private int result;
    private String message;
    private String data;
    private String data2;
    private String data3;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }
}
