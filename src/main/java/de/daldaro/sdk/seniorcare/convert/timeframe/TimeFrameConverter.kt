/*
 * Converts an api DaldaroTimeFrame into a core TimeFrame by copying its id, name and start.
 */
package de.daldaro.sdk.seniorcare.convert.timeframe

import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroTimeFrame

class TimeFrameConverter {
  fun toCore(daldaroTimeFrame: DaldaroTimeFrame): TimeFrame {
    return TimeFrame(
      daldaroTimeFrame.id,
      daldaroTimeFrame.name,
      daldaroTimeFrame.start
    )
  }
}
