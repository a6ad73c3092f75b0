/*
 * A single-method callback through which an implementer is told of a close action.
 */
package com.brivetec.home.company_26;

public interface PhotoDelegate {
    void onClickClose();
}
