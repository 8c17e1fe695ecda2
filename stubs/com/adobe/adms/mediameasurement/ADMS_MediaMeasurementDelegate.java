/*
 * Stand-in for Adobe ADMS ADMS_MediaMeasurementDelegate: receives the media state on each media
 * event.
 */
package com.adobe.adms.mediameasurement;

import com.adobe.adms.measurement.ADMS_Measurement;

public interface ADMS_MediaMeasurementDelegate {
    void ADMS_MediaMeasurementMonitor(ADMS_Measurement measurement, ADMS_MediaState mediaState);
}
