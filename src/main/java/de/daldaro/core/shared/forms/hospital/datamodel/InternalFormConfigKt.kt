package de.daldaro.core.shared.forms.hospital.datamodel
