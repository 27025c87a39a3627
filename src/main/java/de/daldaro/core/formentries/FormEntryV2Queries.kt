package de.daldaro.core.formentries

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class FormEntryV2Queries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    id: String,
    context: String,
    forms: String,
    organization: String,
    language: String,
    industry: String,
    source: String,
    labels: String,
  ) -> T): Query<T> = Query(-1_854_467_082, arrayOf("formEntryV2"), driver, "FormEntryV2.sq", "selectAll", """
  |SELECT formEntryV2.id, formEntryV2.context, formEntryV2.forms, formEntryV2.organization, formEntryV2.language, formEntryV2.industry, formEntryV2.source, formEntryV2.labels
  |FROM formEntryV2
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!
    )
  }

  public fun selectAll(): Query<FormEntryV2> = selectAll { id, context, forms, organization, language, industry, source, labels ->
    FormEntryV2(
      id,
      context,
      forms,
      organization,
      language,
      industry,
      source,
      labels
    )
  }

  public fun count(): Query<Long> = Query(1_111_253_556, arrayOf("formEntryV2"), driver, "FormEntryV2.sq", "count", """
  |SELECT count(*)
  |FROM formEntryV2
  """.trimMargin()) { cursor ->
    cursor.getLong(0)!!
  }

  public fun insert(formEntryV2: FormEntryV2): QueryResult<Long> {
    val result = driver.execute(1_191_415_570, """
        |INSERT INTO formEntryV2(id, context, forms, organization, language, industry, source, labels)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindString(0, formEntryV2.id)
          bindString(1, formEntryV2.context)
          bindString(2, formEntryV2.forms)
          bindString(3, formEntryV2.organization)
          bindString(4, formEntryV2.language)
          bindString(5, formEntryV2.industry)
          bindString(6, formEntryV2.source)
          bindString(7, formEntryV2.labels)
        }
    notifyQueries(1_191_415_570) { emit ->
      emit("formEntryV2")
    }
    return result
  }

  public fun deleteById(id: String): QueryResult<Long> {
    val result = driver.execute(-1_441_242_396, """
        |DELETE FROM formEntryV2
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(-1_441_242_396) { emit ->
      emit("formEntryV2")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(1_672_693_542, """DELETE FROM formEntryV2""", 0)
    notifyQueries(1_672_693_542) { emit ->
      emit("formEntryV2")
    }
    return result
  }
}
