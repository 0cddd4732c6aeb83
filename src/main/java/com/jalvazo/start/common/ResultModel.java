/*
 * A plain mutable holder that BasePresenter fills on a worker thread and reads on the main thread
 * after posting.
 */
package com.jalvazo.start.common;

/**
 * 服务器返回的结果：{"code": "...", "message": "...", "data": ...}。
 * data 保留原始 JSON 文本，由各 presenter 在 asyncExecute 中解析，解析结果存于 dataModel。
 */
public class ResultModel {

    private String code;
    private String message;
    private String data;
    /**
     * BasePresenter sets this only when the code equals CODE_SUCCESS; it stays null on failure or
     * when asyncExecute keeps its default.
     */
    private Object dataModel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }
}
