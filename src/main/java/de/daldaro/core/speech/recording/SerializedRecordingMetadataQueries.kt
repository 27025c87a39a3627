package de.daldaro.core.speech.recording

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class SerializedRecordingMetadataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    id: String,
    language: String,
    industry: String,
    organization: String,
    source: String,
    speakerId: String,
    duration: String,
    transcription: String,
    recordedAt: String,
    labels: String,
  ) -> T): Query<T> = Query(-1_438_221_027, arrayOf("serializedRecordingMetadata"), driver,
      "SerializedRecordingMetadata.sq", "selectAll", """
  |SELECT serializedRecordingMetadata.id, serializedRecordingMetadata.language, serializedRecordingMetadata.industry, serializedRecordingMetadata.organization, serializedRecordingMetadata.source, serializedRecordingMetadata.speakerId, serializedRecordingMetadata.duration, serializedRecordingMetadata.transcription, serializedRecordingMetadata.recordedAt, serializedRecordingMetadata.labels
  |FROM serializedRecordingMetadata
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!
    )
  }
  )

  public fun selectAll(): Query<SerializedRecordingMetadata> = selectAll { id, language, industry,
      organization, source, speakerId, duration, transcription, recordedAt, labels ->
    SerializedRecordingMetadata(
      id,
      language,
      industry,
      organization,
      source,
      speakerId,
      duration,
      transcription,
      recordedAt,
      labels
    )
  }

  public fun count(): Query<Long> = Query(-1_001_845_262, arrayOf("serializedRecordingMetadata"),
      driver, "SerializedRecordingMetadata.sq", "count",
      "SELECT count(*) FROM serializedRecordingMetadata") { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(serializedRecordingMetadata: SerializedRecordingMetadata): QueryResult<Long> {
    val result = driver.execute(1_355_060_721, """
        |INSERT INTO serializedRecordingMetadata(id, language, industry, organization, source, speakerId, duration, transcription, recordedAt, labels)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindString(0, serializedRecordingMetadata.id)
          bindString(1, serializedRecordingMetadata.language)
          bindString(2, serializedRecordingMetadata.industry)
          bindString(3, serializedRecordingMetadata.organization)
          bindString(4, serializedRecordingMetadata.source)
          bindString(5, serializedRecordingMetadata.speakerId)
          bindString(6, serializedRecordingMetadata.duration)
          bindString(7, serializedRecordingMetadata.transcription)
          bindString(8, serializedRecordingMetadata.recordedAt)
          bindString(9, serializedRecordingMetadata.labels)
        }
    notifyQueries(1_355_060_721) { emit ->
      emit("serializedRecordingMetadata")
    }
    return result
  }

  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(-1_877_542_013, """
        |DELETE FROM serializedRecordingMetadata
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(-1_877_542_013) { emit ->
      emit("serializedRecordingMetadata")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1_259_014_598, """DELETE FROM serializedRecordingMetadata""", 0)
    notifyQueries(-1_259_014_598) { emit ->
      emit("serializedRecordingMetadata")
    }
    return result
  }
}
