package app.deeplink

import measurement.MeasurementManager

/** Holds the measurement client that the suspending blocks of this package call. */
class MeasurementFutures(val measurementManager: MeasurementManager)
