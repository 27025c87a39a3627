package de.daldaro.core.shared.forms.seniorcare.datamodel
