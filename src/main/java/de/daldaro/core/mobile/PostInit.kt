package de.daldaro.core.mobile
