package de.daldaro.core.shared.forms.filling
