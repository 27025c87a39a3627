/*
 * Keeps speaker consent on the device and syncs it with a consent backend. Contracts and
 * conversation consents are first written to the local database with the current organization and
 * clock time. syncConsents and uploadConversationConsent then upload them and delete each local
 * row afterwards. syncConsents also replaces the local permission table with the newest backend
 * contract per speaker and type, which hasContract and isPermitted combine with local contracts as
 * live flows. A shared recordingId ties each conversation consent to a WAV recording, which is
 * uploaded to a URL the backend returns.
 */
package de.daldaro.core.mobile.permission

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import de.daldaro.audio.concatAndMaterializeBytes
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.mobile.util.handleS3Error
import de.daldaro.core.mobile.util.logWarning
import de.daldaro.core.permission.Contract
import de.daldaro.core.permission.ConversationConsent
import de.daldaro.core.permission.Permission
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.systemcheck.CheckResult
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.Pagination
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.applyPagination
import de.daldaro.core.shared.util.getAllWithCursor
import de.daldaro.core.shared.util.uuid
import de.daldaro.core.shared.util.withAccessToken
import de.daldaro.util.readFileAsFlow
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.contentType
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path

class ConsentManager(
	private val fileSystem: FileSystem,
	private val basePath: Path,
	private val database: DaldaroCoreDatabase,
	private val deviceManager: DeviceManager,
	httpClient: HttpClientProvider,
	private val authenticationManager: AuthenticationManager,
	private val clock: Clock
) {
	/**
	 * Every request in this class goes through this configured client, so JSON request and
	 * response bodies rely on applyJsonFeature being applied here.
	 */
	private val httpClient = httpClient
		.config {
			applyJsonFeature()
		}

	/**
	 * syncConsents makes one paginated permission fetch per entry, so a type missing here is never
	 * synced into the permission table.
	 */
	private val consentTypes = listOf(
		ConsentType.RECORDING,
		ConsentType.USER_ANALYTICS,
		ConsentType.NAMED_SPEAKER,
		ConsentType.NAMED_USER_ANALYTICS
	)

	/**
	 * Called only through the callback handed to RecordingsWriter. consentData is stored as a JSON
	 * string and decoded back to a map on upload, and the timestamp is the ISO text of the clock's
	 * instant.
	 */
	private suspend fun createConversationConsent(
		consentText: String,
		consentData: Map<String, String>,
		recordingId: String
	) {
		if (consentText.isBlank())
			throw IllegalArgumentException("Consent text may not be blank")

		database.conversationConsentQueries.insert(
			ConversationConsent(
				localId = uuid(),
				organization = deviceManager.getOrganization(),
				consentTimestamp = clock.now().toString(),
				consentText = consentText,
				consentData = Json.encodeToString(consentData),
				recordingId = recordingId
			)
		)
	}

	private suspend fun getPermissions(
		consentType: String
	): Collection<ContractDto> {
		// Each page's cursor is the id of its last item, so an empty page yields a null cursor.
		// Pages are flattened and grouped by speakerId concatenated with type, and the later
		// contractDate wins; on equal dates the later element wins. Example: recording contracts
		// for speaker s1 dated 10:00 and 11:00 leave only the 11:00 one.
		return getAllWithCursor { cursor ->
			val page = getPermissionsPage(
				consentType,
				Pagination(cursor)
			)
			val nextCursor = page.lastOrNull()?.id
			nextCursor to page
		}.toList()
			.groupingBy { it.speakerId + it.type }
			// keep the newest contract per key
			.reduce { _, accumulator, element ->
				if (accumulator.contractDate > element.contractDate) accumulator else element
			}.values
	}

	private suspend fun getPermissionsPage(
		consentType: String,
		pagination: Pagination
	): List<ContractDto> {
		// Fetches one page of contracts for a consent type with the device access token, and the
		// body is decoded as a JSON list.
		val response = httpClient.getClient()
			.get(
				URLBuilder("https://consent-backend.example")
					.appendPathSegments("v1", "device", "permissions", consentType)
					.build()
			) {
				withAccessToken(authenticationManager)
				applyPagination(pagination)
			}
		return response.body()
	}

	private suspend fun uploadConsentContract(
		contract: Contract
	) {
		val response = httpClient.getClient()
			.post(
				URLBuilder("https://consent-backend.example")
					.appendPathSegments("v1", "device", "contracts")
					.build()
			) {
				withAccessToken(authenticationManager)
				contentType(ContentType.Application.Json)
				setBody(ContractDto.toCreateContractDto(contract))
			}

		// The decoded contract is not used.
		response.body<ContractDto>()
	}

	/**
	 * Stores the contract only locally, stamped with the current organization and time. It reaches
	 * the backend on the next syncConsents.
	 */
	suspend fun createContract(
		speakerId: String,
		type: String,
		accepted: Boolean,
		contractText: String
	) {
		if (contractText.isBlank())
			throw IllegalArgumentException("contract text may not be blank")

		database.contractQueries.insert(
			Contract(
				localId = uuid(),
				organization = deviceManager.getOrganization(),
				speakerId = speakerId,
				type = type,
				accepted = accepted,
				contractDate = clock.now().toString(),
				contractText = contractText
			)
		)
	}

	fun hasContract(
		speakerId: String,
		type: String,
	): Flow<Boolean> {
		// Stays true while any local, not yet synced contract or any synced permission exists for
		// this speaker and type, whatever its accepted value. Both queries re-emit when their
		// tables change.
		val contracts = database.contractQueries.selectBySpeakerIdAndType(
			speakerId,
			type
		).asFlow().mapToList(Dispatchers.Default)
		return combine(
			contracts.map { it.isNotEmpty() },
			database.permissionQueries.selectBySpeakerIdAndType(
				speakerId,
				type
			).asFlow().mapToOneOrNull(Dispatchers.Default)
		) { hasContracts, permission ->
			hasContracts || permission != null
		}
	}

	fun isPermitted(
		speakerId: String,
		type: String,
	): Flow<Boolean?> {

		return combine(
			database.contractQueries.selectBySpeakerIdAndType(
				speakerId,
				type
			).asFlow().mapToList(Dispatchers.Default),
			database.permissionQueries.selectBySpeakerIdAndType(
				speakerId,
				type
			).asFlow().mapToOneOrNull(Dispatchers.Default)
		) { contracts, permission ->
			contracts.lastOrNull()?.accepted ?: permission?.permitted
		}
	}

	fun startConversationConsentRecording(): RecordingsWriter {
		// The writer gets the same id that the callback captures, so the consent row and its
		// recording share it. uploadConversationConsent later reads basePath/recordingId.wav.
		val recordingId = uuid()
		return RecordingsWriter(
			fileSystem,
			recordingId,
			basePath
		) { consentText, consentData ->
			createConversationConsent(
				consentText,
				consentData,
				recordingId
			)
		}
	}

	/**
	 * sync local consents to backend
	 */
	suspend fun syncConsents() {
		// Each contract row is deleted after its upload, including contracts of another
		// organization, which are only logged. If an upload throws, the loop stops before that
		// delete, so the failed contract and all later ones remain for the next sync.
		database.contractQueries.selectAll().executeAsList().forEach { contract ->
			if (contract.organization == deviceManager.getOrganization())
				uploadConsentContract(contract)
			else
				logWarning(
					"CONSENT_MANAGER_CONTRACT_WRONG_ORGANIZATION",
					"Contract with localId ${contract.localId} has wrong organization ${contract.organization} , expected ${deviceManager.getOrganization()}"
				)
			database.contractQueries.deleteByLocalId(contract.localId)
		}

		// All backend fetches finish before the transaction, so a failed fetch leaves the stored
		// permissions unchanged. The delete and the inserts then apply together.
		val permissions = consentTypes.flatMap { consentType ->
			getPermissions(consentType).map { ContractDto.toPermission(it) }
		}
		database.permissionQueries.transaction {
			database.permissionQueries.deleteAll()
			permissions.forEach { permission ->
				database.permissionQueries.insert(permission)
			}
		}
	}

	suspend fun systemCheck(): CheckResult {
		@Serializable
		data class Version(
			val name: String,
			val version: String
		)

		// A failure here propagates out of the check.
		val version: Version =
			httpClient.getClient().get(
				URLBuilder("https://consent-backend.example")
					.appendPathSegments("version")
					.build()
			).body()

		// A ClientRequestException from the storage host fails the check unless its status is 403,
		// so a 403 answer still passes. Other client errors are converted by handleS3Error before
		// rethrowing.
		try {
			httpClient.getClient()
				.get("https://audio-storage.example")
				.body<Unit>()
		} catch (e: ClientRequestException) {
			// only client errors other than 403 fail the check
			if (e.response.status.value != 403) {
				throw e.handleS3Error()
			}
		}

		// Reaching this line means neither request threw, so the result is a pass.
		return CheckResult(
			true,
			"ConsentManager system check passed. Version: ${version.name} ${version.version}"
		)
	}

	suspend fun uploadConversationConsent() {
		database.conversationConsentQueries.selectAll().executeAsList().forEach { consent ->
			val path = basePath.resolve(consent.recordingId + ".wav")

			// Only consents of the current organization are uploaded: the metadata goes first, and
			// its response carries the upload URL for the WAV file.
			if (consent.organization == deviceManager.getOrganization()) {
				val response = httpClient.getClient()
					.post(
						URLBuilder("https://consent-backend.example")
							.appendPathSegments("v1", "device", "conversation-consents")
							.build()
					) {
						withAccessToken(authenticationManager)
						contentType(ContentType.Application.Json)
						setBody(CreateConversationConsentDto.toCreateContractDto(consent))
					}
					.body<CreateConversationConsentResponseDto>()
				uploadRecording(
					fileSystem.readFileAsFlow(path, 4096),
					response.conversationConsentRecordingUploadUrl
				)
			} else
				logWarning(
					"CONSENT_MANAGER_CONSENT_WRONG_ORGANIZATION",
					"Consent with localId ${consent.localId} has wrong organization ${consent.organization} , expected ${deviceManager.getOrganization()}"
				)

			// Runs after both branches, so a consent of another organization loses its recording
			// and its row without any upload. A thrown upload error stops the loop before this
			// point and keeps that consent and its file.
			fileSystem.delete(path)
			database.conversationConsentQueries.deleteByLocalId(consent.localId)
		}
	}

	private suspend fun uploadRecording(
		wavFileContent: Flow<ByteArray>,
		uploadUrl: String
	) {
		try {
			httpClient.getClient()
				.put {
					url(uploadUrl)
					// The file is read in 4096-byte chunks and joined into one byte array, so the
					// whole recording is held in memory for the PUT.
					setBody(ByteArrayContent(wavFileContent.concatAndMaterializeBytes()))
				}
				.body<Unit>()
		} catch (e: ClientRequestException) {
			// Client errors from the upload URL are converted by handleS3Error before rethrowing.
			throw e.handleS3Error()
		}
	}

	/**
	 * Values used as the last path segment of the permissions endpoint.
	 */
	object ConsentType {
		const val RECORDING = "recording"
		const val USER_ANALYTICS = "user-analytics"
		const val NAMED_SPEAKER = "named-speaker"
		const val NAMED_USER_ANALYTICS = "named-user-analytics"
	}

	/**
	 * Contract as returned by the backend. Its id serves as the pagination cursor, and
	 * contractDate decides which contract per speaker and type is kept.
	 */
	@Serializable
	data class ContractDto(
		val id: String,
		val organization: String,
		val speakerId: String,
		val type: String,
		val accepted: Boolean,
		val contractDate: Instant,
		val contractText: String
	) {
		companion object {

			/**
			 * The local contractDate string was written by Instant.toString in createContract, so
			 * Instant.parse reads it back.
			 */
			fun toCreateContractDto(
				contract: Contract
			): CreateContractDto {
				return CreateContractDto(
					organization = contract.organization,
					speakerId = contract.speakerId,
					type = contract.type,
					accepted = contract.accepted,
					contractDate = Instant.parse(contract.contractDate),
					contractText = contract.contractText
				)
			}

			/**
			 * Only speaker, type and the accepted flag carry over into the local permission row.
			 */
			fun toPermission(dto: ContractDto): Permission {
				return Permission(
					speakerId = dto.speakerId,
					type = dto.type,
					permitted = dto.accepted
				)
			}
		}
	}

	@Serializable
	data class CreateContractDto(
		val organization: String,
		val speakerId: String,
		val type: String,
		val accepted: Boolean,
		val contractDate: Instant,
		val contractText: String,
	)

	@Serializable
	data class CreateConversationConsentDto(
		val organization: String,
		val consentText: String,
		val consentTimestamp: String,
		val consentData: Map<String, String>
	) {
		companion object {
			/**
			 * Decodes the JSON stored by createConversationConsent back into the map. The
			 * recording id is not sent.
			 */
			fun toCreateContractDto(
				permission: ConversationConsent
			): CreateConversationConsentDto {
				return CreateConversationConsentDto(
					organization = permission.organization,
					consentText = permission.consentText,
					consentTimestamp = permission.consentTimestamp,
					consentData = Json.decodeFromString(permission.consentData)
				)
			}
		}
	}

	/**
	 * The recording upload URL is the only field read from the consent creation response.
	 */
	@Serializable
	data class CreateConversationConsentResponseDto(
		val conversationConsentRecordingUploadUrl: String
	)
}
