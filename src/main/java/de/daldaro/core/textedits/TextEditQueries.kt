package de.daldaro.core.textedits

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class TextEditQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    id: String,
    createdAt: String,
    originalText: String,
    editedText: String,
    organization: String,
    language: String,
    industry: String,
    source: String,
    labels: String,
  ) -> T): Query<T> = Query(2_015_922_202, arrayOf("textEdit"), driver, "TextEdit.sq", "selectAll", """
  |SELECT textEdit.id, textEdit.createdAt, textEdit.originalText, textEdit.editedText, textEdit.organization, textEdit.language, textEdit.industry, textEdit.source, textEdit.labels
  |FROM textEdit
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!
    )
  }

  public fun selectAll(): Query<TextEdit> = selectAll { id, createdAt, originalText, editedText, organization, language, industry, source, labels ->
    TextEdit(
      id,
      createdAt,
      originalText,
      editedText,
      organization,
      language,
      industry,
      source,
      labels
    )
  }

  public fun count(): Query<Long> = Query(-714_011_911, arrayOf("textEdit"), driver, "TextEdit.sq", "count", """
  |SELECT count(*)
  |FROM textEdit
  """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(textEdit: TextEdit): QueryResult<Long> {
    val result = driver.execute(-1_572_766_601, """
        |INSERT INTO textEdit(id, createdAt, originalText, editedText, organization, language, industry, source, labels)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(0, textEdit.id)
          bindString(1, textEdit.createdAt)
          bindString(2, textEdit.originalText)
          bindString(3, textEdit.editedText)
          bindString(4, textEdit.organization)
          bindString(5, textEdit.language)
          bindString(6, textEdit.industry)
          bindString(7, textEdit.source)
          bindString(8, textEdit.labels)
        }
    notifyQueries(-1_572_766_601) { emit ->
      emit("textEdit")
    }
    return result
  }

  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(55_415_596, """
        |DELETE FROM textEdit
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(55_415_596) { emit ->
      emit("textEdit")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-1_964_188_470, """DELETE FROM textEdit""", 0)
    notifyQueries(-1_964_188_470) { emit ->
      emit("textEdit")
    }
    return result
  }
}
