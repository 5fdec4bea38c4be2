/*
 * Carries three flat region lists (provinces, cities and districts) and a version string, on top
 * of the inherited code and message. Every accessor reads or replaces one field. The setters keep
 * the caller's list reference, so later changes to that list show through this payload.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.CitiesBean;
import com.welrenor.cp.net.payload.bean.DistrictsBean;
import com.welrenor.cp.net.payload.bean.ProvincesBean;

import java.util.List;

public class CPAddressConfigPayload extends BasePayload {


    /**
     * Nothing here ties a city to its province or a district to its city. Any such link lives
     * inside the bean types.
     */
    private List<CitiesBean> cities;
    private List<DistrictsBean> districts;
    private List<ProvincesBean> provinces;
    /**
     * A plain String here, whereas ConfigPayload exposes its version as a VersionBean object. It
     * is null until setVersion runs.
     */
    private String version;


    public List<CitiesBean> getCities() {
        return cities;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public String getVersion() {
        return version;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
