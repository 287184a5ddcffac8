/*
 * Two-level name tree: a CityBean with a type and a name holds a list of SubDTO entries, each
 * carrying only a name. Every setter returns this for chaining.
 */
package com.calsatra.base.appbean.bean;

import java.util.List;

public class CityBean {

    private Integer type;
    private String name;
    /**
     * The caller's list is kept by reference and returned as is; it is null until setSub is
     * called.
     */
    private List<SubDTO> sub;

    public String getName() {
        return name;
    }

    public List<SubDTO> getSub() {
        return sub;
    }

    public Integer getType() {
        return type;
    }

    public CityBean setName(String name) {
        this.name = name;
        return this;
    }

    public CityBean setSub(List<SubDTO> sub) {
        this.sub = sub;
        return this;
    }

    public CityBean setType(Integer type) {
        this.type = type;
        return this;
    }

    public static class SubDTO {
        private String name;

        public String getName() {
            return name;
        }

        public SubDTO setName(String name) {
            this.name = name;
            return this;
        }
    }
}
