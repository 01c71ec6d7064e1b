package com.branefen.ninetydegree.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class list as the server sends it, and also the ViewModel that MenuActivity keeps it in.
 * The live data is transient, so Gson leaves it out of the JSON handed to other screens.
 */
public class ClassListResponse extends ViewModel {

    @SerializedName("data")
    @Expose
    private List<ClassData> data = null;

    private final transient MutableLiveData<ClassListResponse> mutableLiveData = new MutableLiveData<>();

    public List<ClassData> getData() {
        return data;
    }

    public MutableLiveData<ClassListResponse> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setClassResData(ClassListResponse classListResponse) {
        mutableLiveData.setValue(classListResponse);
    }
}
