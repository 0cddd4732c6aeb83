package com.jalvazo.start.ui.home.model;

/**
 * 登录任务奖励的物品：数量和名称。
 */
public class Product {
    private int num;
    private String name;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
