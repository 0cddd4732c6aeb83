/*
 * Nests three levels: a result segment holds its sn and a list of Ws words, each Ws holds a list
 * of Cw candidates, and each Cw carries one string w. Every list stays null until set.
 */
package com.jalvazo.start.im.model;

import java.util.List;

/**
 * 讯飞听写的一段结果：sn 是段序号，ws 是词，每个词的 cw 是候选字
 */
public class IatResultItem {
    private int sn;
    private List<Ws> ws;

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public List<Ws> getWs() {
        return ws;
    }

    public void setWs(List<Ws> ws) {
        this.ws = ws;
    }

    public static class Ws {
        private List<Cw> cw;

        public List<Cw> getCw() {
            return cw;
        }

        public void setCw(List<Cw> cw) {
            this.cw = cw;
        }
    }

    public static class Cw {
        private String w;

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }
    }
}
