/*
 * Callback that hands over the WritingData of a tapped writing row.
 */
package com.branefen.ninetydegree.Interface;

import com.branefen.ninetydegree.data.writing.WritingData;

public interface WritingItemClickListener {

    void itemClickListener(WritingData writingData);
}
