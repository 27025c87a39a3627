package de.daldaro.core.permission

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class ContractQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAll(mapper: (
    localId: String,
    organization: String,
    speakerId: String,
    type: String,
    accepted: Boolean,
    contractDate: String,
    contractText: String,
  ) -> T): Query<T> = Query(922_965_462, arrayOf("contract"), driver, "Contract.sq", "selectAll", """
  |SELECT contract.localId, contract.organization, contract.speakerId, contract.type, contract.accepted, contract.contractDate, contract.contractText
  |FROM contract
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public fun selectAll(): Query<Contract> = selectAll { localId, organization, speakerId, type, accepted, contractDate, contractText ->
    Contract(
      localId,
      organization,
      speakerId,
      type,
      accepted,
      contractDate,
      contractText
    )
  }

  public fun <T : Any> selectBySpeakerIdAndType(
    speakerId: String,
    type: String,
    mapper: (
      localId: String,
      organization: String,
      speakerId: String,
      type: String,
      accepted: Boolean,
      contractDate: String,
      contractText: String,
    ) -> T,
  ): Query<T> = SelectBySpeakerIdAndTypeQuery(speakerId, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public fun selectBySpeakerIdAndType(speakerId: String, type: String): Query<Contract> =
      selectBySpeakerIdAndType(speakerId, type) { localId, organization, speakerId_, type_, accepted, contractDate, contractText ->
    Contract(
      localId,
      organization,
      speakerId_,
      type_,
      accepted,
      contractDate,
      contractText
    )
  }

  public fun insert(contract: Contract): QueryResult<Long> {
    val result = driver.execute(1_576_996_648, """
        |INSERT INTO contract(localId, organization, speakerId, type, accepted, contractDate, contractText)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindString(0, contract.localId)
          bindString(1, contract.organization)
          bindString(2, contract.speakerId)
          bindString(3, contract.type)
          bindBoolean(4, contract.accepted)
          bindString(5, contract.contractDate)
          bindString(6, contract.contractText)
        }
    notifyQueries(1_576_996_648) { emit ->
      emit("contract")
    }
    return result
  }

  public fun deleteByLocalId(localId: String): QueryResult<Long> {
    val result = driver.execute(1_785_565_233, """
        |DELETE FROM contract
        |WHERE localId = ?
        """.trimMargin(), 1) {
          bindString(0, localId)
        }
    notifyQueries(1_785_565_233) { emit ->
      emit("contract")
    }
    return result
  }

  public fun deleteAll(): QueryResult<Long> {
    val result = driver.execute(-976_813_818, """DELETE FROM contract""", 0)
    notifyQueries(-976_813_818) { emit ->
      emit("contract")
    }
    return result
  }

  public inner class SelectBySpeakerIdAndTypeQuery<out T : Any>(
    public val speakerId: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contract", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contract", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-35_701_259, """
    |SELECT contract.localId, contract.organization, contract.speakerId, contract.type, contract.accepted, contract.contractDate, contract.contractText
    |FROM contract
    |WHERE speakerId = ? AND type = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, speakerId)
      bindString(1, type)
    }

    override fun toString(): String = "Contract.sq:selectBySpeakerIdAndType"
  }
}
