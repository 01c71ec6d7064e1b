package com.branefen.ninetydegree.data.writing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The writings of one category as the server sends them, and also the ViewModel that
 * WritingListFragment keeps them in. The live data is transient, so Gson leaves it out.
 */
public class WritingListResponse extends ViewModel {

    @SerializedName("data")
    @Expose
    private List<WritingData> data = null;

    private final transient MutableLiveData<WritingListResponse> mutableLiveData = new MutableLiveData<>();

    public List<WritingData> getData() {
        return data;
    }

    public MutableLiveData<WritingListResponse> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setWritingListData(WritingListResponse writingListResponse) {
        mutableLiveData.setValue(writingListResponse);
    }
}
