/*
 * Binds the parameters of a speaker-id-and-type select query to a prepared statement through the
 * one-argument Kotlin function interface. The constructor stores the query and a selector, and
 * invoke casts its argument to SqlPreparedStatement and passes both to that query type's static
 * binder.
 */
package de.daldaro.core.permission;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

public final class SpeakerIdAndTypeMapper implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		// Selector 0 treats the stored query as a contract query, and every other value treats it
		// as a permission query. A query that does not match its selector fails with
		// ClassCastException.
		switch (kind) {
		case 0: {
			ContractQueries.SelectBySpeakerIdAndTypeQuery contract = (ContractQueries.SelectBySpeakerIdAndTypeQuery) query;
			SqlPreparedStatement statement = (SqlPreparedStatement) obj;
			return ContractQueries.SelectBySpeakerIdAndTypeQuery.bindQueryParams(contract, statement);
		}
			
		default: {
			PermissionQueries.SelectBySpeakerIdAndTypeQuery permission = (PermissionQueries.SelectBySpeakerIdAndTypeQuery) query;
			SqlPreparedStatement permissionQueryn = (SqlPreparedStatement) obj;
			return PermissionQueries.SelectBySpeakerIdAndTypeQuery.bindQueryParams(permission, permissionQueryn);
		}
		}
	}
	
	public final int kind;
	public final Query query;
	
	public SpeakerIdAndTypeMapper(Query q, int i) {
		kind = i;
		query = q;
	}
}
