package de.daldaro.core.speech.recording

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class SerializedNameRecordingMetadataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    id: String,
    language: String,
    industry: String,
    source: String,
    duration: String,
    transcription: String,
    labels: String,
  ) -> T): Query<T> = Query(612_094_385, arrayOf("serializedNameRecordingMetadata"), driver,
      "SerializedNameRecordingMetadata.sq", "selectAll", """
  |SELECT serializedNameRecordingMetadata.id, serializedNameRecordingMetadata.language, serializedNameRecordingMetadata.industry, serializedNameRecordingMetadata.source, serializedNameRecordingMetadata.duration, serializedNameRecordingMetadata.transcription, serializedNameRecordingMetadata.labels
  |FROM serializedNameRecordingMetadata
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }
  )

  public fun selectAll(): Query<SerializedNameRecordingMetadata> = selectAll { id, language, industry,
      source, duration, transcription, labels ->
    SerializedNameRecordingMetadata(
      id,
      language,
      industry,
      source,
      duration,
      transcription,
      labels
    )
  }

  public fun count(): Query<Long> = Query(-374_660_918, arrayOf("serializedNameRecordingMetadata"),
      driver, "SerializedNameRecordingMetadata.sq", "count",
      "SELECT count(*) FROM serializedNameRecordingMetadata") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(serializedNameRecordingMetadata: SerializedNameRecordingMetadata): QueryResult<Long> {
    val result = driver.execute(-2_047_118_356, """
        |INSERT INTO serializedNameRecordingMetadata(id, language, industry, source, duration, transcription, labels)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(0, serializedNameRecordingMetadata.id)
          bindString(1, serializedNameRecordingMetadata.language)
          bindString(2, serializedNameRecordingMetadata.industry)
          bindString(3, serializedNameRecordingMetadata.source)
          bindString(4, serializedNameRecordingMetadata.duration)
          bindString(5, serializedNameRecordingMetadata.transcription)
          bindString(6, serializedNameRecordingMetadata.labels)
        }
    notifyQueries(-2_047_118_356) { emit ->
      emit("serializedNameRecordingMetadata")
    }
    return result
  }

  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(903_172_644, """
        |DELETE FROM serializedNameRecordingMetadata
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(903_172_644) { emit ->
      emit("serializedNameRecordingMetadata")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(1_188_420_771, """DELETE FROM serializedNameRecordingMetadata""", 0)
    notifyQueries(1_188_420_771) { emit ->
      emit("serializedNameRecordingMetadata")
    }
    return result
  }
}
